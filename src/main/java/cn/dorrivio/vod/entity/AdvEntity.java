package cn.dorrivio.vod.entity;

import java.io.Serializable;

/**
 * The server's advertising settings, kept as the server sends them.
 */
public class AdvEntity implements Serializable {
}

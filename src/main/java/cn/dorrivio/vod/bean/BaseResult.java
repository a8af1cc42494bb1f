package cn.dorrivio.vod.bean;

/**
 * The API's reply: code 200 means success, and data holds the answer.
 */
public class BaseResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        // Only 200 counts; data may still be null on success.
        return code == 200;
    }

    public T getData() {
        return data;
    }
}

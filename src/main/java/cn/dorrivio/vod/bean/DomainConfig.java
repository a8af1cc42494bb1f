/*
 * Holds a primary string plus a list of strings.
 */
package cn.dorrivio.vod.bean;

import java.util.ArrayList;
import java.util.List;

public class DomainConfig{
    public String primary;
    /**
     * Empty until setList replaces it; setList stores the given reference as is, even null.
     */
    public List<String> list=new ArrayList<>();

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getPrimary() {
        return primary;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

/*
 * Stand-in for AndroidPicker's county entity (cn.qqtheme.framework, not served): a name and its
 * city's id.
 */
package cn.qqtheme.framework.entity;

public class County {
    private final String areaName;
    private String cityId;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String toString() {
        return areaName;
    }
}

/*
 * Contract for a chainable property bag for events. The put methods add one value, a string map or
 * a JSON string, and getProperties returns the collected result as T.
 */
package com.example.module_data.dataacquisition.base;

import java.util.Map;

public interface IAcquisitionData<T> {


    /**
     * 增加一个属性
     * @param key The name of the property
     * @param value 属性值
     */
    public IAcquisitionData put(String key, Object value) ;

    /**
     * 把一个Property Map中的属性加入此property中
     * @param property 属性Map
     */
    public  IAcquisitionData put(Map<String,String> property ) ;


    public IAcquisitionData put(String jsonSring);

    public T getProperties();


}

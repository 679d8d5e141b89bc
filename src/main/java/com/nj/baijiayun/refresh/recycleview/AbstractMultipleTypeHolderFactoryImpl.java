/*
 * The holder factory the generated Module_*Factory tables extend: a table fills modelHolderMap
 * with model class to holder class pairs, in order. An item's view type is the index of its class
 * among the keys (the exact class first, else the first key it is an instance of), and the holder
 * of a view type is built through the holder class's public (ViewGroup) constructor.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMultipleTypeHolderFactoryImpl implements MultipleTypeHolderFactory {

    protected Map<Class<?>, Class<? extends BaseMultipleTypeViewHolder>> modelHolderMap = new LinkedHashMap<>();

    public AbstractMultipleTypeHolderFactoryImpl() {
        initModelHolderMapData();
    }

    public abstract void initModelHolderMapData();

    @Override
    public int getItemViewType(Object model) {
        List<Class<?>> models = new ArrayList<>(modelHolderMap.keySet());
        int type = models.indexOf(model.getClass());
        for (int i = 0; type < 0 && i < models.size(); i++) {
            if (models.get(i).isInstance(model)) {
                type = i;
            }
        }
        if (type < 0) {
            throw new IllegalArgumentException("no holder for " + model.getClass().getName());
        }
        return type;
    }

    @Override
    public BaseMultipleTypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseMultipleTypeViewHolder> holderClass = new ArrayList<>(modelHolderMap.values()).get(viewType);
        try {
            return holderClass.getConstructor(ViewGroup.class).newInstance(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + holderClass.getName(), e);
        }
    }
}

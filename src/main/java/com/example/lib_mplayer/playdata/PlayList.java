/*
 * Keeps an ordered list of PlayBean items with a cursor index that setList bounds, getCurrent and
 * getNextBean read, and setNext advances.
 */
package com.example.lib_mplayer.playdata;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 播放数据
 */
public class PlayList {
    private List<PlayBean> list;
    private int index;

    public List<PlayBean> getList() {
        // With no list set, each call returns a new empty list, so items added to it are not kept.
        return list == null ? new ArrayList<PlayBean>() : list;
    }

    public int getIndex() {
        return index;
    }

    public void setList(List<PlayBean> list) {
        setList(list, 0);
    }

    public void setList(List<PlayBean> list, int index) {
        // Null or empty input is ignored, and the previous list and index stay in place.
        if (list == null || list.isEmpty()) return;
        this.list = list;
        // An out-of-range index resets to 0, so index 5 with 3 items starts at item 0.
        this.index = (index < 0 || index >= list.size()) ? 0 : index;
    }

    public PlayBean getCurrent() {
        if (list == null || list.isEmpty() || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public boolean hasNext() {
        return list != null && !list.isEmpty() && index >= 0 && index + 1 < list.size();
    }

    public PlayBean getNextBean() {
        if (hasNext()) {
            return list.get(index + 1);
        }
        return null;
    }

    public void setNext() {
        // On the last item the index stays put and does not wrap to the start.
        if (index + 1 < list.size()) {
            index++;
        }
    }
}

/*
 * Stand-in for AndroidPicker's LinkagePicker (cn.qqtheme.framework, not served): the state a
 * three-column linked picker keeps for its subclass (selected indices and items, column weights,
 * the data provider, the divider settings and the activity), the wheels and the submit and cancel
 * buttons it makes. setSelectedItem finds the given items among the provider's lists by name.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

/**
 * The library's picker is a popup with a show method and its own header; this stub is a plain
 * object holding the picker's state, so nothing here puts the wheels or buttons on screen.
 */
public abstract class LinkagePicker<Fst, Snd, Trd> {
    protected Activity activity;
    protected Provider<Fst, Snd, Trd> provider;
    protected Object selectedFirstItem, selectedSecondItem, selectedThirdItem;
    protected int selectedFirstIndex = 0, selectedSecondIndex = 0, selectedThirdIndex = 0;
    protected float firstColumnWeight = 1, secondColumnWeight = 1, thirdColumnWeight = 1;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    protected OnLinkageListener onLinkageListener;
    private final TextView submitButton;
    private final TextView cancelButton;

    public interface Provider<Fst, Snd, Trd> {
        boolean isOnlyTwo();

        List<Fst> initFirstData();

        List<Snd> linkageSecondData(int firstIndex);

        List<Trd> linkageThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener {
        void onPicked(Object first, Object second, Object third);
    }

    public LinkagePicker(Activity activity, Provider<Fst, Snd, Trd> provider) {
        this.activity = activity;
        this.provider = provider;
        submitButton = new TextView(activity);
        submitButton.setOnClickListener(v -> onSubmit());
        cancelButton = new TextView(activity);
    }

    public Context getContext() {
        return activity;
    }

    public void setSelectedItem(Fst first, Snd second, Trd third) {
        selectedFirstIndex = indexOf(provider.initFirstData(), first);
        selectedSecondIndex = indexOf(provider.linkageSecondData(selectedFirstIndex), second);
        selectedThirdIndex = provider.isOnlyTwo() ? 0
                : indexOf(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), third);
    }

    private static int indexOf(List<?> items, Object item) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(String.valueOf(item))) {
                return i;
            }
        }
        return 0;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.onLinkageListener = listener;
    }

    protected WheelView createWheelView() {
        return new WheelView(activity);
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    protected abstract View makeCenterView();

    public void onSubmit() {
        if (onLinkageListener != null) {
            onLinkageListener.onPicked(selectedFirstItem, selectedSecondItem, selectedThirdItem);
        }
    }
}

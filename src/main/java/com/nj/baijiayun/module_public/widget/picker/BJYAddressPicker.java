/*
 * Shows a three-column linked wheel picker for province, city and county on top of LinkagePicker.
 * The constructor flattens the given provinces into AddressProvider's nested lists, and
 * makeCenterView builds three WheelViews fed from that provider. Each wheel's listener writes the
 * inherited selected index and item fields, resets the columns below it to index 0 and reloads
 * them. The getters read the provinces list through those indices, and onSubmit hands the result
 * to OnAddressPickListener. setHideProvince and setHideCounty take effect only if called before
 * the center view is made.
 */
package com.nj.baijiayun.module_public.widget.picker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.LogUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.nj.baijiayun.module_common.R;

import java.util.ArrayList;
import java.util.List;

public class BJYAddressPicker extends LinkagePicker<Province, City, County> {
    private OnAddressPickListener onAddressPickListener;
    private OnWheelListener onWheelListener;
    /**
     * Holds the same Province objects, in the same order, as the provider's first list, so the
     * wheel indices can be used directly on it.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public BJYAddressPicker(Context context, ArrayList<Province> provinces) {
        // The context must be an Activity, or this cast throws ClassCastException.
        super((Activity) context, new AddressProvider(provinces));
        this.provinces = provinces;
    }

    @Override
    public void setSelectedItem(Province province, City city, County area) {
        super.setSelectedItem(province, city, area);
    }

    public void setSelectedItem(String province, String city, String area) {
        // Builds new entities that carry only the names; matching them against the loaded lists is
        // left to the superclass.
        setSelectedItem(new Province(province), new City(city), new County(area));
    }

    public Province getSelectedProvince() {
        // Throws IndexOutOfBoundsException when the province list is empty.
        return provinces.get(selectedFirstIndex);
    }

    public City getSelectedCity() {
        List<City> cities = getSelectedProvince().getCities();
        // A province without cities yields null here rather than an index error.
        if (cities.size() == 0) {
            return null;
        }
        return provinces.get(selectedFirstIndex).getCities().get(selectedSecondIndex);
    }

    public County getSelectedCounty() {
        City city = getSelectedCity();
        if (city == null) {
            return null;
        }
        // Null comes back both when there is no city and when the city has no counties.
        List<County> counties = city.getCounties();
        if (counties.size() == 0) {
            return null;
        }
        return counties.get(selectedThirdIndex);
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    @Deprecated
    @Override
    public final void setOnLinkageListener(OnLinkageListener listener) {
        // Final and always throwing, so OnAddressPickListener is the only way to receive the
        // picked result.
        throw new UnsupportedOperationException("Please use setOnAddressPickListener instead.");
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected View makeCenterView() {
        if (provider == null) {
            throw new IllegalArgumentException("please set address provider before make view");
        }
        float firstWieght = firstColumnWeight;
        float secondWieght = secondColumnWeight;
        float thirdWieght = thirdColumnWeight;
        // When both flags are set, hiding the county wins and the province column stays visible;
        // the field itself is cleared.
        if (hideCounty) {
            hideProvince = false;
        }
        // With the province hidden, its column gets weight 0 and the other two shift left. With
        // weights 1, 2 and 3, the columns end up at 0, 1 and 2.
        if (hideProvince) {
            firstWieght = 0;
            secondWieght = firstColumnWeight;
            thirdWieght = secondColumnWeight;
        }

        //不设置分割线比例
        dividerConfig.setRatio(0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final WheelView firstWheelView = createWheelView();
        // Zero width plus a weight makes the columns split the row in proportion to their weights.
        firstWheelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, firstWieght));
        layout.addView(firstWheelView);
        if (hideProvince) {
            firstWheelView.setVisibility(View.GONE);
        }
        final WheelView secondWheelView = createWheelView();
        secondWheelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, secondWieght));
        layout.addView(secondWheelView);
        final WheelView thirdWheelView = createWheelView();
        thirdWheelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, thirdWieght));
        layout.addView(thirdWheelView);
        if (hideCounty) {
            thirdWheelView.setVisibility(View.GONE);
        }
        // Starting from the current selectedFirstIndex lets a selection made before the view was
        // built show up on first display.
        firstWheelView.setItems(provider.initFirstData(), selectedFirstIndex);
        firstWheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The index is stored before getSelectedProvince runs, so the item read back
                // matches the new position.
                selectedFirstIndex = index;
                selectedFirstItem = getSelectedProvince();
                if (onWheelListener != null) {
                    onWheelListener.onProvinceWheeled(selectedFirstIndex, (Province) selectedFirstItem);
                }
                LogUtils.verbose(this, "change cities after province wheeled: index=" + index);
                // Changing the province invalidates the lower choices, so both are reset to the
                // first entry and both wheels are refilled.
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;
                List<City> cities = provider.linkageSecondData(selectedFirstIndex);
                if (cities.size() > 0) {
                    selectedSecondItem = cities.get(selectedSecondIndex);
                    secondWheelView.setItems(cities, selectedSecondIndex);
                } else {
                    // An empty city list leaves the item null and the wheel blank, instead of
                    // indexing into nothing.
                    selectedSecondItem = null;
                    secondWheelView.setItems(new ArrayList<City>());
                }
                List<County> counties = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                if (counties.size() > 0) {
                    selectedThirdItem = counties.get(selectedThirdIndex);
                    thirdWheelView.setItems(counties, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    thirdWheelView.setItems(new ArrayList<County>());
                }
            }
        });
        // The second and third wheels are first filled for the current indices, and later refilled
        // by the listeners above.
        secondWheelView.setItems(provider.linkageSecondData(selectedFirstIndex), selectedSecondIndex);
        secondWheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Only the county column depends on the city, so only the third index is reset
                // here.
                selectedSecondIndex = index;
                selectedSecondItem = getSelectedCity();
                if (onWheelListener != null) {
                    onWheelListener.onCityWheeled(selectedSecondIndex, (City) selectedSecondItem);
                }
                LogUtils.verbose(this, "change counties after city wheeled: index=" + index);
                selectedThirdIndex = 0;
                List<County> counties = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                if (counties.size() > 0) {
                    selectedThirdItem = counties.get(selectedThirdIndex);
                    thirdWheelView.setItems(counties, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    thirdWheelView.setItems(new ArrayList<County>());
                }
            }
        });
        thirdWheelView.setItems(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        thirdWheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedThirdIndex = index;
                // May be null when the chosen city has no counties.
                selectedThirdItem = getSelectedCounty();
                if (onWheelListener != null) {
                    onWheelListener.onCountyWheeled(selectedThirdIndex, (County) selectedThirdItem);
                }
            }
        });
        // Drops the dividers and applies the module's text colours to each wheel and to the submit
        // and cancel buttons.
        thirdWheelView.setDividerConfig(null);
        thirdWheelView.setTextColor(getContext().getResources().getColor(R.color.common_main_text_color_content),getContext().getResources().getColor(R.color.common_main_text_color_title));
        secondWheelView.setDividerConfig(null);
        secondWheelView.setTextColor(getContext().getResources().getColor(R.color.common_main_text_color_content),getContext().getResources().getColor(R.color.common_main_text_color_title));
        firstWheelView.setDividerConfig(null);
        firstWheelView.setTextColor(getContext().getResources().getColor(R.color.common_main_text_color_content),getContext().getResources().getColor(R.color.common_main_text_color_title));
        getSubmitButton().setTextColor(getContext().getResources().getColorStateList(com.nj.baijiayun.module_public.R.color.public_pick_selector));
        getCancelButton().setTextColor(getContext().getResources().getColorStateList(com.nj.baijiayun.module_public.R.color.public_pick_selector));
        return layout;
    }

    @Override
    public void onSubmit() {
        // Nothing is reported when no listener is set.
        if (onAddressPickListener != null) {
            Province province = getSelectedProvince();
            City city = getSelectedCity();
            // With the county column hidden, the county is always null, whatever the data holds.
            // City and county are also null for empty lists.
            County area = hideCounty ? null : getSelectedCounty();
            onAddressPickListener.onAddressPicked(province, city, area);
        }
    }

    /**
     * 地址提供器
     */
    private static class AddressProvider implements LinkagePicker.Provider<Province, City, County> {
        /**
         * Element i of secondList holds the cities of province i, and element j of thirdList's
         * entry i holds the counties of that city.
         */
        private List<Province> firstList = new ArrayList<>();
        private List<List<City>> secondList = new ArrayList<>();
        private List<List<List<County>>> thirdList = new ArrayList<>();

        public AddressProvider(List<Province> data) {
            parseData(data);
        }

        @Override
        public boolean isOnlyTwo() {
            // thirdList gains one entry per province, so this is true only when no provinces were
            // given.
            return thirdList.size() == 0;
        }

        @Override
        public List<Province> initFirstData() {
            return firstList;
        }

        @Override
        public List<City> linkageSecondData(int firstIndex) {
            // Throws IndexOutOfBoundsException for an index outside the province list.
            return secondList.get(firstIndex);
        }

        @Override
        public List<County> linkageThirdData(int firstIndex, int secondIndex) {
            List<List<County>> cityCounties = thirdList.get(firstIndex);
            if (cityCounties.isEmpty()) {
                return new ArrayList<>();
            }
            return cityCounties.get(secondIndex);
        }

        /**
         * Besides copying the hierarchy, this writes each province's area id into its cities and
         * each city's area id into its counties, changing the passed-in objects.
         */
        private void parseData(List<Province> data) {
            for (int i = 0, len = data.size(); i < len; i++) {
                Province firstItem = data.get(i);
                firstList.add(firstItem);
                List<City> firstChild = firstItem.getCities();
                // These locals shadow the fields of the same name, which is why the fields are
                // added to through this below.
                List<City> secondList = new ArrayList<>();
                List<List<County>> thirdList = new ArrayList<>();
                for (int j = 0, size = firstChild.size(); j < size; j++) {
                    City secondItem = firstChild.get(j);
                    secondItem.setProvinceId(firstItem.getAreaId());
                    secondList.add(secondItem);
                    List<County> secondChild = secondItem.getCounties();
                    ArrayList<County> temp = new ArrayList<>();
                    for (int k = 0, count = secondChild.size(); k < count; k++) {
                        County thirdItem = secondChild.get(k);
                        thirdItem.setCityId(secondItem.getAreaId());
                        temp.add(thirdItem);
                    }
                    thirdList.add(temp);
                }
                this.secondList.add(secondList);
                this.thirdList.add(thirdList);
            }
        }
    }

    public interface OnWheelListener {
        /**
         * Called on each wheel stop with the new index and item; the city or county may be null
         * when that column is empty.
         */
        void onProvinceWheeled(int index, Province province);

        void onCityWheeled(int index, City city);

        void onCountyWheeled(int index, County county);
    }

    public interface OnAddressPickListener {
        /**
         * City and area may be null, as described for onSubmit.
         */
        void onAddressPicked(Province province, City city, County area);
    }
}

/*
 * Holds the list of delivery days and the list of delivery time slots; each slot also serves as a
 * picker entry through IPickerViewData.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 配送日期和时间段
 */
public class PsDateBean {
    private List<String> day;
    private List<TimeBean> time;

    public List<String> getDay() {
        return day;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public static class TimeBean implements IPickerViewData {
        private String id;
        /** 例：8:00-10:00 */
        private String timeSlot;

        public String getId() {
            return id;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        /**
         * The picker shows the raw timeSlot string, so a slot list needs no extra formatting
         * before it is shown.
         */
        @Override
        public String getPickerViewText() {
            return timeSlot;
        }
    }
}

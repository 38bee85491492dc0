/*
 * Area tree as its own comment describes. The top level has only its list of children and no name
 * field, so its text is not available from this class.
 */
package com.quarador.cloudcuisine.ui.login.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地区：省 -> 市(ChildrenBeanXX) -> 区(ChildrenBeanX)
 */
public class YcAreaBean {
    private List<ChildrenBeanXX> children;

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    /**
     * Implements IPickerViewData so a picker can list this level directly; the text it shows is
     * the name field.
     */
    public static class ChildrenBeanXX implements IPickerViewData {
        private String name;
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Leaf entry exposing id and name; unlike its parent level, it does not implement
         * IPickerViewData.
         */
        public static class ChildrenBeanX {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Holds a goods category's id and name plus a selected flag. All three fields have setters, so a
 * category can be built or changed in code.
 */
package com.quarador.cloudcuisine.ui.sortr.bean;

/**
 * 商品分类，check为本地选中状态
 */
public class ClassCategoryBean {
    private String id;
    private String name;
    /**
     * Starts false for every new category until setCheck is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

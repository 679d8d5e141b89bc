/*
 * One reason offered for cancelling the account: the server's id and name, plus two values the
 * reason screen keeps on the row itself, whether it is the selected one and the text typed for
 * "其他".
 */
package com.nj.baijiayun.module_public.bean;

public class CancellationReasonBean {
    private int id;
    private String name;
    private boolean select;
    private String customReason;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCustomReason() {
        return customReason;
    }

    public void setCustomReason(String customReason) {
        this.customReason = customReason;
    }
}

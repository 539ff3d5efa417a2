/*
 * A plain mutable bean for a maintenance notice: four flags plus a title and a message. Each value
 * is read through a getter and written through a setter, and the calls need no particular order.
 */
package de.oblefen.net.common.data.model;

public class JsonMaintenanceMode {
    private boolean complete;
    private boolean readOnly;
    private boolean login;
    private boolean showOnly;
    private String title, message;

    /**
     * Never returns null: a missing message reads as "". Each "\n" is replaced by the value of the
     * line.separator system property, so "a\nb" becomes a, then the separator, then b.
     */
    public String getMessage() {
        if (this.message == null) return "";
        else return this.message.replaceAll("\n", System.getProperty("line.separator"));
    }

    public String getTitle() {
        return title;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isShowOnly() {
        return showOnly;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setShowOnly(boolean showOnly) {
        this.showOnly = showOnly;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

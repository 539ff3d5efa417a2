package com.rentavan.charts;

/**
 * Stores information related to stylistic properties of an axis title.
 * This class inherits from TitleStyle so shares the inherited methods for getting and setting
 * properties like \c textColor and \c textSize. The main added property of an AxisTitleStyle is the
 * Title\c.Orientation property.
 */
public final class AxisTitleStyle extends TitleStyle {

    /**
     * Title orientation defaults to horizontal.
     */
    final ValueHolder<Title.Orientation> orientation = new ValueHolder<Title.Orientation>(Title.Orientation.HORIZONTAL);

    /**
     * Set style properties using the specified style object.
     * @param style     The style object from which to copy the properties.
     */
    void copyFrom(AxisTitleStyle style) {
        // The title properties are copied first, then the orientation. Unlike
        // AnnotationStyle.copyFrom there is no null guard, so a null style throws
        // NullPointerException by getOrientation at the latest.
        super.copyTitleStyle(style);
        orientation.setValueIfUnchanged(style.getOrientation());
    }

    /**
     * Returns the \c Orientation property of the AxisTitleStyle.
     * @return The Orientation property of the AxisTitleStyle.
     */
    public Title.Orientation getOrientation() {
        return orientation.value;
    }

    /**
     * Sets the \c Orientation property of the AxisTitleStyle.
     * @param orientation The Title\c.Orientation property of the AxisTitleStyle.
     */
    public void setOrientation(Title.Orientation orientation) {
        this.orientation.setValueMarkChanged(orientation);
    }

}

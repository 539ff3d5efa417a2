/*
 * Selectable chip: a rounded card with one centred label whose colour follows the selected state.
 * Calling select() highlights this chip and deselects each sibling ChipView in the same parent
 * whose tag differs, so a group acts as single choice. The background switches between a highlight
 * drawable and the card's own background, captured in init.
 */
package ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;

import compat.ColorCompat;

public class ChipView extends CardView {

  private String text;
  /**
   * A size or colour of 0 counts as unset, and init replaces it with a default dimension or black.
   */
  private float textSize;
  private int textColor;
  private int selectedTextColor;
  private Drawable defaultBackground;

  private TextView textView;

  public ChipView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    // Captured before any background change, so deselecting restores the card's original look.
    defaultBackground = getBackground();
    selectedTextColor = ColorCompat.getColor(getContext(), android.R.color.white);

    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.chipview_height));
    setRadius(getResources().getDimension(R.dimen.chipview_corner_radius));

    textView = new TextView(context);

    if (textSize == 0) textSize = context.getResources().getDimensionPixelSize(R.dimen.chipview_default_text_size);
    if (textColor == 0) textColor = ColorCompat.getColor(context, android.R.color.black);

    // The size is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    if (text != null) textView.setText(text);
    if (textColor != 0 && textView != null) textView.setTextColor(textColor);

    // Resolves the theme's selectableItemBackground as a touch-feedback foreground. The TypedArray
    // is recycled once the resource id has been read.
    TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
    int selectableItemBackground = attributes.getResourceId(0, 0);
    setForeground(ColorCompat.getDrawable(getContext(), selectableItemBackground));
    attributes.recycle();

    int padding = getResources().getDimensionPixelSize(R.dimen.chipview_padding_hor);
    textView.setPadding(padding, 0, padding, 0);

    // Wrap width and full height, centred in the card's frame.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;

    addView(textView, params);
  }

  /**
   * Private overload keyed on a boolean. The false branch calls View.setBackground(Drawable) with
   * the saved default.
   */
  private void setBackground(boolean selected) {
    if (selected) {
      setBackgroundResource(R.drawable.chip_highlighted);
    } else {
      setBackground(defaultBackground);
    }
  }

  public void select() {
    setSelected(true);
    setBackground(true);

    ViewParent parent = getParent();

    if (parent != null && parent instanceof ViewGroup) {
      ViewGroup viewgroup = (ViewGroup) parent;

      for (int i = 0; i < viewgroup.getChildCount(); i++) {
        View child = viewgroup.getChildAt(i);
        // Siblings are matched by tag equality. For chips tagged 1, 2 and 3, calling select() on
        // chip 2 clears chips 1 and 3. A sibling sharing this chip's tag is left as it is.
        if(child instanceof ChipView && !child.getTag().equals(getTag())) {
          // Goes through ChipView.setSelected, so the sibling's label colour also resets.
          child.setSelected(false);
          ((ChipView) child).setBackground(false);
        }
      }
    }
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);

    // textView is null until init assigns it.
    if (textView != null) {
      textView.setTextColor(selected ? selectedTextColor : textColor);
    }
  }

  public void setText(String text) {
    // Reads child 0, which is the label added in init. The text field is not updated.
    TextView textView = (TextView) getChildAt(0);

    if (textView != null) {
      textView.setText(text);
    }
  }

}

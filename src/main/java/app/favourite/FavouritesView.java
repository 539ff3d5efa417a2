/*
 * Contract the favourites presenter drives: text setters, price visibility, sell toggling, a reset
 * and an error display, on top of drawer and loading views.
 */
package app.favourite;

import app.base.LoadingView;

import app.navigation3.DrawerView;

public interface FavouritesView extends DrawerView, LoadingView {

	void setAmountText(String amountText);

	void setValueText(String valueText);

	void setPriceText(String priceText);

	void setAmountDescription(String amountDescription);

	void reset();

	void setPriceVisible(boolean visible);

	void setSellEnabled(boolean b);

	void showError();

}

/*
 * Supplies wheel items by position, their count, and the reverse index lookup.
 */
package com.sylera.ishow.view.wheels;

public interface WheelAdapter<T> {

	int getItemsCount();

	int indexOf(T t);
	
	T getItem(int index);

}

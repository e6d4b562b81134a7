/*
 * Runs single fragment operations for one fragment in one container view. Each add, hide, show or
 * remove call opens a transaction if none is pending, applies its one operation, commits with
 * state loss allowed, and then drops the transaction, so the next call starts a fresh one.
 */
package com.sylera.ishow.uitls;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FragmentSwitcher {

	private FragmentActivity activity;
	private Fragment fragment;

	private FragmentTransaction transaction;
	private int containerId;

	private boolean addToBackStack = false;

	public FragmentSwitcher(FragmentActivity activity, int containerId, Fragment fragment,
			boolean addToBack) {
		this.addToBackStack = addToBack;
		this.fragment = fragment;
		this.activity = activity;
		this.containerId = containerId;
	}

	public FragmentSwitcher(FragmentActivity activity, int containerId, Fragment fragment) {
		this(activity, containerId, fragment, false);
	}

	private void ensureTransaction() {
		if (transaction == null) {
			transaction = activity.getSupportFragmentManager().beginTransaction();
		}
	}

	/**
	 * Only configures the pending transaction, so it must be called before the operation method
	 * whose commit should use the open transition.
	 */
	public void setOpenTransition() {
		ensureTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	public void addFragment() {
		ensureTransaction();
		// When the constructor flag is set, pressing back reverses this add.
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.add(containerId, fragment);
		transaction.commitAllowingStateLoss();

		transaction = null;
	}

	public void hideFragment() {
		ensureTransaction();
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();

		transaction = null;
	}

	public void showFragment() {
		ensureTransaction();
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();

		transaction = null;
	}

	public void removeFragment() {
		ensureTransaction();
		transaction.remove(fragment);
		transaction.commitAllowingStateLoss();

		transaction = null;
	}
}

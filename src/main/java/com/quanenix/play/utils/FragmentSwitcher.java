/*
 * Holds one fragment, one container id and one activity, and runs single-step transactions on
 * them. Each public method begins a transaction through ensureTransaction, applies one add, hide,
 * show or remove, commits with commitAllowingStateLoss, and clears the field so the next call
 * starts fresh. addToBackStack is only honoured by add.
 */
package com.quanenix.play.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FragmentSwitcher {
    private boolean             addToBackStack            = false;
    private Fragment            fragment;
    private FragmentActivity    activity;
    private FragmentTransaction transaction;
    private int                 containerId;

    public FragmentSwitcher(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack){
        this.addToBackStack = addToBackStack;
        this.fragment       = fragment;
        this.activity       = activity;
        this.containerId    = containerId;
    }

    public FragmentSwitcher(FragmentActivity activity, int containerId, Fragment fragment){
        this(activity, containerId, fragment, false);
    }

    private void ensureTransaction(){
        if(transaction == null){
            transaction = activity.getSupportFragmentManager().beginTransaction();
        }
    }

    public void add(){
        // FragmentManager throws if the same fragment instance is added twice, so add is a no-op
        // once the fragment is attached.
        if(fragment.isAdded())
            return;

        ensureTransaction();

        if(addToBackStack)
            transaction.addToBackStack(null);

        transaction.add(containerId, fragment);
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // at the cost that the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
        // A transaction can only be committed once, so the field is cleared for ensureTransaction
        // to begin a new one next time.
        transaction = null;
    }

    public void hide(){
        ensureTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
        transaction = null;
    }

    public void show(){
        ensureTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        transaction = null;
    }

    public void remove(){
        ensureTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        transaction = null;
    }
}

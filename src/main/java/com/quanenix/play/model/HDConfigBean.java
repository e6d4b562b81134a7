/*
 * Wraps one LoginAward so it can travel through an Android Parcel. LoginAward holds show_ui, day
 * and a gold_arr int array, and the outer class only exposes it as the public login_award field.
 */
package com.quanenix.play.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HDConfigBean {
    public static class LoginAward implements Parcelable {

        public int show_ui;
        public int day;
        public int[] gold_arr;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order show_ui, day, gold_arr must match the read order in LoginAward(Parcel).
         * A null gold_arr is written with a -1 length and comes back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.show_ui);
            dest.writeInt(this.day);
            dest.writeIntArray(this.gold_arr);
        }

        public LoginAward() {
        }

        protected LoginAward(Parcel in) {
            this.show_ui = in.readInt();
            this.day = in.readInt();
            this.gold_arr = in.createIntArray();
        }

        /**
         * CREATOR is the static field the Parcelable contract looks up to rebuild LoginAward
         * objects and arrays from a Parcel.
         */
        public static final Creator<LoginAward> CREATOR = new Creator<LoginAward>() {
            @Override
            public LoginAward createFromParcel(Parcel source) {
                return new LoginAward(source);
            }

            @Override
            public LoginAward[] newArray(int size) {
                return new LoginAward[size];
            }
        };
    }

    public LoginAward login_award;
}

package com.sylera.ishow.main.home.bean;

/**
 * One entry of the home index "ads" list.
 */
public class BannerInfo {
}

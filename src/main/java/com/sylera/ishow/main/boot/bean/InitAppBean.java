/*
 * Serializable result of the InitApp call, built from the response JSON by
 * InitAppRequest.parseData. It groups gift number options, a list of lelefan gids, a login string,
 * the Ipm bundle, the current user's UserInfoBean, share settings, a loading photo, an SVGA bean
 * and a list of pay options. Every field stays null when it is absent from the parsed data, so
 * readers must check before use.
 */
package com.sylera.ishow.main.boot.bean;

import com.sylera.ishow.main.home.bean.ShareConfig;
import com.sylera.ishow.main.live.bean.GiftNumBean;
import com.sylera.ishow.main.live.bean.SvgaBean;

import java.io.Serializable;
import java.util.List;

public class InitAppBean implements Serializable {

    private List<GiftNumBean> gift_nums;

    private List<String> lelefan_gids;

    private String login;

    /**
     * Holds the dnget, wsget and wxget beans together in one object instead of three separate
     * fields here.
     */
    private Ipm ipm;

    private UserInfoBean user_info;

    private ShareConfig share_config;
    private String loading_photo;

    /**
     * The field is a SvgaBean object, not a String, despite the _url suffix.
     */
    private SvgaBean svga_url;
    /**
     * Inside this class the simple name PayBean means the nested class below, not the empty
     * top-level PayBean in the same package.
     */
    private List<PayBean> pay;

    public List<GiftNumBean> getGift_nums() {
        return gift_nums;
    }

    public void setGift_nums(List<GiftNumBean> gift_nums) {
        this.gift_nums = gift_nums;
    }

    public List<String> getLelefan_gids() {
        return lelefan_gids;
    }

    public void setLelefan_gids(List<String> lelefan_gids) {
        this.lelefan_gids = lelefan_gids;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Ipm getIpm() {
        return ipm;
    }

    public void setIpm(Ipm ipm) {
        this.ipm = ipm;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public ShareConfig getShare_config() {
        return share_config;
    }

    public void setShare_config(ShareConfig share_config) {
        this.share_config = share_config;
    }

    public String getLoading_photo() {
        return loading_photo;
    }

    public void setLoading_photo(String loading_photo) {
        this.loading_photo = loading_photo;
    }


    public SvgaBean getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(SvgaBean svga_url) {
        this.svga_url = svga_url;
    }

    public List<PayBean> getPay() {
        return pay;
    }

    public void setPay(List<PayBean> pay) {
        this.pay = pay;
    }


    /**
     * Each pay option carries a price and a dou value, both kept as strings, so callers parse them
     * before doing arithmetic.
     */
    public static class PayBean {

        private String price;
        private String dou;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDou() {
            return dou;
        }

        public void setDou(String dou) {
            this.dou = dou;
        }
    }
}

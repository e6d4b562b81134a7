/*
 * Fills a URL template by replacing the [IP], [TOKEN] and [HOST] markers with a server address, a
 * nickname and an area. buildUrls yields an ordered list of candidate URLs, resolveUrl takes the
 * address from an existing URL, and fillTemplate leaves [IP] in place.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.main.live.bean.IPBean;

import java.util.ArrayList;
import java.util.List;

public class IpUrlBuilder {
    public static List<String> buildUrls(IPBean ipBean, String area, String nickName, String urlPrefix) {
        List<String> urls = new ArrayList<String>();
        String[] sugs = ipBean.getSug();
        String[] baks = ipBean.getBak();

        if (sugs != null && sugs.length > 0) {
            final String nowIP = sugs[0];
            try {
                if (null != urlPrefix)
                    urls.add(urlPrefix.replace("[IP]", nowIP).replace("[TOKEN]", nickName).replace("[HOST]", area));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (baks != null && baks.length > 0) {
            for (int i = 0; i < baks.length; i++) {
                if (null != urlPrefix)
                    urls.add(urlPrefix.replace("[IP]", baks[i]).replace("[TOKEN]", nickName).replace("[HOST]", area));
            }
        }
        if (null != urlPrefix)
            urls.add(urlPrefix.replace("[IP]", "stream.cdn.example").replace("[TOKEN]", nickName).replace("[HOST]", area));
        return urls;
    }

    public static String resolveUrl(String url, String area, String nickName, String urlPrefix) {
        String[] urls = url.split("//");
        return urlPrefix.replace("[IP]", urls[1].split("/")[0]).replace("[TOKEN]", nickName).replace("[HOST]", area);
    }

	public static String buildUrl(String IP, String area, String nickName, String urlPrefix) {
		String url = "";
		try {
			url = urlPrefix.replace("[IP]", IP).replace("[TOKEN]", nickName)
					.replace("[HOST]", area);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	public static String fillTemplate(String area, String nickName,
			String urlPrefix) {
		return urlPrefix.replace("[TOKEN]", nickName).replace("[HOST]", area);
	}
}

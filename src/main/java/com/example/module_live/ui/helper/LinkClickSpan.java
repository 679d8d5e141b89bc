/*
 * A web link inside chat or announcement text. A tap posts ShowPopEvent with the link, which the
 * live room opens (a course page or a web dialog); linkString finds the links in a text.
 */
package com.example.module_live.ui.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.module_live.ui.event.ShowPopEvent;
import com.nj.baijiayun.basic.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkClickSpan extends ClickableSpan {
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&+=%]+");

    private final String url;

    public LinkClickSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        RxBus.getInstanceBus().post(new ShowPopEvent(url));
    }

    /**
     * The links in the text in their order, e.g. "see https://a.example/x now" gives
     * ["https://a.example/x"]; none for null.
     */
    public static List<String> linkString(String text) {
        List<String> links = new ArrayList<>();
        if (text != null) {
            Matcher matcher = LINK.matcher(text);
            while (matcher.find()) {
                links.add(matcher.group());
            }
        }
        return links;
    }
}

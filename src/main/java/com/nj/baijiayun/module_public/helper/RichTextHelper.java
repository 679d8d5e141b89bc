/*
 * Sets up RichText rendering so that taps open in-app screens through ARouter. A tapped link goes
 * to the web view route carrying the url, and a tapped image goes to the preview route carrying
 * that image's address.
 */
package com.nj.baijiayun.module_public.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextHelper {

    /**
     * 默认的富文本配置：图片点击预览，链接点击打开网页，不显示边框
     * @param text  文本内容
     */
    public static RichTextConfig.RichTextConfigBuild getDefault(String text){
        return RichText.from(text).imageClick(getDefaultImageClickListener()).showBorder(false)
                .urlClick(url -> {
                    ARouter.getInstance()
                            .build("/public/web_view")
                            .withString("url", url)
                            .navigation();
                    // Returning true marks the link click as handled by this route.
                    return true;
                });
    }

    /**
     * 默认图片点击跳转预览方法
     * @return 点击监听事件
     */
    public static OnImageClickListener getDefaultImageClickListener(){
        // imageUrls holds every image in the text, and only the tapped one at position is passed
        // on to the preview.
        return (imageUrls, position) -> ARouter.getInstance()
                .build("/public/image_preview")
                .withString("path", imageUrls.get(position))
                .navigation();
    }
}

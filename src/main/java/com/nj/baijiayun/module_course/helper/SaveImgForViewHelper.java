/*
 * Turns views and bitmaps into PNG files and puts them in the system gallery. createViewBitmap
 * draws a laid-out view into an ARGB_8888 bitmap. saveImg and saveBitmapToFileAndUpdate write a
 * temporary PNG under the common root path, insert it into MediaStore, send a scan broadcast and
 * then delete the temporary file; the first runs on a plain thread, the second on the RxJava io
 * scheduler. getFile keeps the file it writes. getCropFile and getCropBitmap first cut equal
 * strips off the left and right so the width becomes height times scale.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nj.baijiayun.module_common.helper.FilePathHelper;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SaveImgForViewHelper {

    /**
     * The view must already be laid out, since the bitmap size comes from its current width and
     * height. The success toast is posted back through the view once the gallery insert succeeds.
     */
    public static void saveImg(Context context, View view){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //1、生成Bitmap
                String rootPath = FilePathHelper.getRootPath();
                // A millisecond timestamp name keeps repeated saves from overwriting each other.
                String fileName = System.currentTimeMillis() + ".png";
                File file = new File(rootPath + fileName); //将要保存图片的路径

                Bitmap bitmap = createViewBitmap(view);
                try {
                    file.createNewFile();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // Runs even when writing failed. insertImage reads the file at this path, so
                    // the delete below must come after it.
                    try {
                        // 保存图片后发送广播通知更新数据库
                        String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), rootPath + fileName, fileName, null);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + rootPath + fileName)));
                        if (inserted != null && view != null) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // The temporary file is always removed, leaving only the gallery entry.
                        if(file.exists()){
                            file.delete();
                        }
                    }

                }

            }
        }).start();

    }
    public static Bitmap createViewBitmap(View v) {
        // A view with zero width or height makes createBitmap throw, because it needs positive
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * An empty rootPath or fileName falls back to the default root or a timestamp name. Because
     * the return sits in finally, any exception is swallowed and the File is returned even if
     * nothing was written.
     */
    public static File getFile(Bitmap bitmap,String rootPath,String fileName){
        File file = null;
        try {
            rootPath = TextUtils.isEmpty(rootPath)?FilePathHelper.getRootPath():rootPath;
            fileName = TextUtils.isEmpty(fileName)?System.currentTimeMillis() + ".png":fileName;
            file = new File(rootPath + fileName); //将要保存图片的路径

            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return file;
        }
    }
    public static File getCropFile(Bitmap bitmap,float scale,String rootPath,String fileName){
        File file = null;
        // crop both sides so the remaining width is height * scale
        int cw = (int)((bitmap.getWidth()-bitmap.getHeight()*scale)/2);
        // A negative cw means the image is already narrower than the target, so nothing is cut.
        // For example, 1920 by 1080 at scale 1.5 gives cw = (1920 - 1620) / 2 = 150 and a saved
        // width of 1620.
        if(cw<0||cw>=bitmap.getWidth())cw = 0;
        Log.e("szfdzf&&","w:"+bitmap.getWidth() +"  h:"+bitmap.getHeight()+"  cw:"+cw+" scale: "+scale);
        file = getFile(Bitmap.createBitmap(bitmap, cw,0, bitmap.getWidth() - cw *2,bitmap.getHeight()), rootPath, fileName);
        return file;
    }
    /**
     * Does the same crop as getCropFile but returns the bitmap instead of writing it.
     */
    public static Bitmap getCropBitmap(Bitmap bitmap,float scale){
        Bitmap bmp;
        int cw = (int)((bitmap.getWidth()-bitmap.getHeight()*scale)/2);
        if(cw<0||cw>=bitmap.getWidth())cw = 0;
        Log.e("szfdzf&&","w:"+bitmap.getWidth() +"  h:"+bitmap.getHeight()+"  cw:"+cw+" scale: "+scale);
        bmp = Bitmap.createBitmap(bitmap, cw,0, bitmap.getWidth() - cw *2,bitmap.getHeight());
        return bmp;
    }

    /**
     * Unlike saveImg, this needs no view. The gallery insert is tried whether or not the PNG write
     * succeeded, and enable records which one happened.
     */
    public static void saveBitmapToFileAndUpdate(Bitmap bitmap,Context context){

        Observable.just(1)
                //在子线程中执行
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer i) {
                        boolean enable = false;
                        String rootPath = FilePathHelper.getRootPath();
                        String fileName = System.currentTimeMillis() + ".png";
                        File file = new File(rootPath + fileName); //将要保存图片的路径

                        try {
                            file.createNewFile();
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            enable = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // 保存图片后发送广播通知更新数据库
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), rootPath + fileName, fileName, null);
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + rootPath + fileName)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if(file.exists())file.delete();
                            }
                        }
                        return enable;
                    }
                })
                //在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Boolean enable) {
                    }

                });

    }


}

/*
 * Reads the device's external image store through the ContentResolver of AppContext. queryBuckets
 * groups every image row by bucket id into a BucketBean that carries a photo count, the folder
 * path and a thumbnail. queryPhotos lists the images of one bucket as PhotoBeans that hold only
 * the file path. Both sort rows by DATE_TAKEN, newest first. Both print and swallow any exception,
 * return whatever was gathered up to that point, and close the cursor in a finally block through
 * CursorUtils.
 */
package com.zalrimex.app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalrimex.app.AppContext;
import com.zalrimex.app.entity.BucketBean;
import com.zalrimex.app.entity.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaQuery {

    /**
     * 返回相册目录列表
     */
    public static Map<String, BucketBean> queryBuckets() {
        // Keyed by BUCKET_ID, so each folder appears once. A HashMap keeps no order, so callers
        // get buckets in no set order even though rows arrive newest first.
        Map<String, BucketBean> map = new HashMap<>(10);
        ContentResolver cr = AppContext.get().getContentResolver();
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            // There is no selection, so every external image is counted. A null cursor or an empty
            // result leaves the map empty.
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 列索引
                    // 此列相当于列名
                    int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 图库显示的目录名
                    int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    do {
                        // 获取该图片的全路径名
                        String fullPath = cursor.getString(pathColumn);
                        String bucketName = cursor.getString(bucketColumn);
                        String bucketId = cursor.getString(bucketIdColumn);
                        // Example: three rows in bucket "b1" give one BucketBean with photoCount
                        // 3. Only the first of those rows sets the name, path and thumbnail.
                        if (map.containsKey(bucketId)) {
                            //重复了
                            BucketBean bk = map.get(bucketId);
                            bk.setPhotoCount(bk.getPhotoCount() + 1);
                        } else {
                            BucketBean bkNew = new BucketBean();
                            bkNew.setBucketId(bucketId);
                            bkNew.setBucketName(bucketName);
                            // A null DATA value makes new File throw NullPointerException. The
                            // catch below prints it, and the method returns the buckets built from
                            // earlier rows.
                            File file = new File(fullPath);
                            String parentPath = file.getParent();
                            bkNew.setBucketPath(parentPath);
                            // Because of the DESC sort, the first row seen for a bucket is its
                            // newest taken image, so that image becomes the thumbnail.
                            bkNew.setThumbPath(fullPath);
                            bkNew.setPhotoCount(1);
                            map.put(bucketId, bkNew);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the cursor is released even when
            // getColumnIndexOrThrow or a row read throws.
            CursorUtils.closeCursor(cursor);
        }
        return map;
    }

    public static List<PhotoBean> queryPhotos(String bucketId) {
        List<PhotoBean> result = new ArrayList<>();
        ContentResolver cr = AppContext.get().getContentResolver();
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // The ? placeholder is bound to bucketId through the selection arguments rather than
            // joined into the SQL text.
            String selection = MediaStore.Images.Media.BUCKET_ID + " =?";
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{bucketId}, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 列索引
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    // 此列相当于列名
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 拍摄日期
                    int addDateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                    do {
                        // 获得每个列的值
                        // 获取图片ID
                        long id = cursor.getLong(idColumn);
                        // 获取图片的全路径名
                        String fullPath = cursor.getString(pathColumn);
                        // 获取图片名称
                        String name = cursor.getString(nameColumn);
                        // 获取图片拍摄时间
                        int addDateTime = cursor.getInt(addDateColumn);
                        // 获得图片大小
                        long size = cursor.getLong(sizeColumn);
                        // Only the full path is stored in each PhotoBean. The list keeps the query
                        // order, newest DATE_TAKEN first.
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPhotoPath(fullPath);
                        result.add(photoBean);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return result;
    }
}

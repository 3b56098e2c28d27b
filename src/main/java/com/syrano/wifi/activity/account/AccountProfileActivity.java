/*
 * Profile screen that shows the signed-in user's avatar, account, nickname, sex and ID, and lets
 * the user change the avatar, nickname, password or sex, or log out. An avatar change runs as a
 * chain of activity results: camera or gallery, then the system crop activity, then
 * saveCroppedAvatar. saveCroppedAvatar compresses the bitmap into imageBytes and starts
 * AvatarUploadThread, which writes the bytes to a file in imageDir and posts that file as
 * multipart form data to the User.update API. Redraws are requested by sending empty message 0 to
 * handler, from initViews, a result with code 102, the upload thread and SexUpdateCallback.
 */
package com.syrano.wifi.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.base.UserInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.dialog.ChangeHeadDialog;
import com.syrano.wifi.dialog.SexSetDialog;
import com.syrano.wifi.widget.ProfileItemView;
import com.syrano.wifi.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 个人信息界面.
 */
public class AccountProfileActivity extends BaseActivity
        implements ChangeHeadDialog.AvatarSelectListener, SexSetDialog.SexSelectListener {

    /**使用相册中的图片. */
    private static final int REQUEST_PICK_IMAGE = 0;
    /**使用照相机拍照获取图片. */
    private static final int REQUEST_CAMERA = 1;
    /**图片裁切. */
    private static final int REQUEST_CROP = 2;
    /** 取出的头像 */
    private RoundImageView avatarView;
    /**手机. */
    private ProfileItemView phoneItem;
    /**密码. */
    private ProfileItemView passwordItem;
    /**昵称. */
    private ProfileItemView nicknameItem;
    /**性别. */
    private ProfileItemView sexItem;
    /**退出登录. */
    private Button logoutButton;
    /** id */
    private TextView idText;
    /** 因为拍照后相片存放目录 */
    private String imageDir = CommonUtil.getApkDir();
    // 照片的名称
    private static final String IMAGE_FILE_NAME = "image.jpg";
    //上传头像的byte数组
    private byte[] imageBytes;
    //图片加载器
    private ImageLoader imageLoader;
    /**
     * Display settings from CommonUtil, passed with every displayImage call in refreshUserInfo.
     */
    private DisplayImageOptions displayOptions;

    /**
     * Package-visible so that SexUpdateCallback can post refresh message 0 to it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ProfileRefreshHandler(this);

    @Override
    public void onAvatarSelected(int selectedType) {

        // 1 selects the camera and 2 the gallery. Any other value starts nothing.
        if (selectedType == 1) {
            //照相机拍照

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断存储卡是否可以用，可用进行存储

            if (CommonUtil.isSdCardMounted()) {

                // With storage mounted, the camera writes the full picture to imageDir/image.jpg,
                // and the REQUEST_CAMERA branch of onActivityResult crops that file. Without
                // storage, no output path is given.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imageDir, IMAGE_FILE_NAME)));

            }

            // Started even when storage is absent. onActivityResult then shows a message instead
            // of cropping.
            startActivityForResult(intent, REQUEST_CAMERA);

        } else if (selectedType == 2) {

            Intent intent = new Intent();

            /* 开启Pictures画面Type设定为image */

            intent.setType("image/*");
            /* 使用Intent.ACTION_GET_CONTENT这个Action */

            intent.setAction(Intent.ACTION_GET_CONTENT);
            /* 取得相片后返回本画面 */

            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_profile);

        imageLoader = ImageLoader.getInstance();

        displayOptions = CommonUtil.getDisplayOptions();

        initViews();
    }

    /**
     * 初始化视图.
     */
    private void initViews() {

        TextView topTitle = (TextView) findViewById(R.id.accounts_top_title);
        topTitle.setText(R.string.account_profile);

        Button topBackButton = (Button) findViewById(R.id.accounts_top_back);
        topBackButton.setOnClickListener(new ProfileDoneListener(this));

        Button changeAvatarButton = (Button) findViewById(R.id.profile_avatar_change);
        changeAvatarButton.setOnClickListener(new ChangeAvatarListener(this));

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();

        avatarView = (RoundImageView) findViewById(R.id.profile_avatar);

        phoneItem = (ProfileItemView) findViewById(R.id.profile_phone);
        phoneItem.setIconResource(R.drawable.icon_profile_phone);
        phoneItem.setTitleText(R.string.profile_account);
        phoneItem.setArrowVisibility(View.INVISIBLE);

        passwordItem = (ProfileItemView) findViewById(R.id.profile_password);
        passwordItem.setIconResource(R.drawable.icon_profile_password);
        passwordItem.setTitleText(R.string.profile_password);
        passwordItem.setSubTitleText(R.string.profile_change);
        passwordItem.setConText("**********");
        passwordItem.setOnClickListener(new ProfileChangePasswordListener(this, userInfo));

        nicknameItem = (ProfileItemView) findViewById(R.id.profile_nickname);
        nicknameItem.setIconResource(R.drawable.icon_profile_nickname);
        nicknameItem.setTitleText(R.string.profile_nickname);
        nicknameItem.setSubTitleText(R.string.profile_change);

        nicknameItem.setOnClickListener(new NicknameClickListener(this));

        sexItem = (ProfileItemView) findViewById(R.id.profile_sex);
        sexItem.setIconResource(R.drawable.icon_profile_sex);
        sexItem.setTitleText(R.string.profile_sex);
        sexItem.setSubTitleText(R.string.profile_change);

        sexItem.setOnClickListener(new SexClickListener(this));

        logoutButton = (Button) findViewById(R.id.profile_logout);
        logoutButton.setOnClickListener(new LogoutClickListener(this));

        idText = (TextView) findViewById(R.id.tv_aap_id);

        // 初始化数据
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled result skips all handling, including the refresh for code 102.
        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {

            case REQUEST_PICK_IMAGE:
                // A gallery pick delivers the chosen image's URI in data, and it goes straight to
                // the cropper.
                Uri uri = data.getData();
                cropImage(uri);

                break;

            case REQUEST_CAMERA:

                if (CommonUtil.isSdCardMounted()) {
                    // The camera result carries no image here, so the file named in EXTRA_OUTPUT
                    // is cropped instead.
                    cropImage(Uri.fromFile(new File(imageDir, IMAGE_FILE_NAME)));
                } else {
                    CommonUtil.postTextMessage("未找到存储卡，无法存储照片");
                }

                break;

            case REQUEST_CROP:
                if (data != null) {
                    // Null data means the cropper returned nothing, so no upload starts.
                    saveCroppedAvatar(data);
                }

                break;

            default:

                break;
            }

            // Result code 102 triggers a profile refresh whatever the request code was.
            // NicknameClickListener uses 102 only as its request code.
            if (resultCode == 102) {
                handler.sendEmptyMessage(0);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片.
     *
     * @param uri
     *            图片Url地址
     */
    public void cropImage(Uri uri) {

        // Asks the crop activity for a 1:1 square scaled to 270 by 270 pixels. Because of
        // return-data, the bitmap comes back in the result extras under "data", where
        // saveCroppedAvatar reads it.
        Intent intent = new Intent("com.android.camera.action.CROP"); // 打开系统自带的裁剪图片的intent
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 270);
        intent.putExtra("outputY", 270);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 保存裁剪之后的图片数据.
     */
    private void saveCroppedAvatar(Intent data) {

        Bundle extras = data.getExtras();

        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                // a crop app that hands back no picture: nothing to upload
                CommonUtil.postArgMessage(R.string.accounts_upload_pic_fail);
                return;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 75. The whole encoded image is held in imageBytes, which the upload
            // thread reads later.
            photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            imageBytes = stream.toByteArray();
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The network upload runs off the UI thread, reading imageBytes and imageDir from this
            // activity.
            new AvatarUploadThread().start();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 性别设置成功时执行.
     *
     * @param sex
     *            性别
     */
    @Override
    public void onSexSelected(int sex) {
        // Sends "gender=" followed by the chosen value, for example gender=1. refreshUserInfo
        // shows 0 as man and 1 as female, and SexUpdateCallback applies the reply.
        CommonUtil.sendApiRequest(new SexUpdateCallback(this), true, 0L, "User.update", "gender=" + sex);
    }

    /**
     * 刷新页面信息.
     */
    final void refreshUserInfo() {
        // Reads the cached user from UserInfoManager. If it is null, none of the views change.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {

            if (nicknameItem != null)
                nicknameItem.setConText(userInfo.getName());
            // The account row shows the value returned by getToken.
            if (phoneItem != null)
                phoneItem.setConText(userInfo.getToken());
            if (sexItem != null) {
                // The neutral icon is set first and replaced only for gender 0 or 1, so any other
                // value keeps it.
                sexItem.setConImageResource(R.drawable.icon_profile_sex_all);
                if (userInfo.getGender() == 0) {
                    sexItem.setConImageResource(R.drawable.icon_profile_sex_man);
                } else if (userInfo.getGender() == 1) {
                    sexItem.setConImageResource(R.drawable.icon_profile_sex_female);
                }
            }

            // Requires a non-null picture URL. An empty one leaves the avatar view as it is.
            if (userInfo.getPic().length() > 0) {
                imageLoader.displayImage(userInfo.getPic(), avatarView, displayOptions);
            }

            if (idText != null) {
                // For example, user ID 42 shows as "ID:42".
                idText.setText("ID:" + userInfo.getUserId());
            }
        }
    }

    /**
     * 上传头像的线程
     */
    private class AvatarUploadThread extends Thread {
        /**
         * Works in two phases: first imageBytes is written to imageDir/image.jpg, replacing any
         * older file, then that file is streamed as a multipart body. Because this runs off the UI
         * thread, results are reported only through CommonUtil messages and handler message 0.
         */
        public void run() {
            String path = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                File tempDir = new File(imageDir);
                if (!tempDir.exists()) {
                    // mkdir creates only the last directory level, so the parent of imageDir must
                    // already exist.
                    tempDir.mkdir();
                }
                File tempFile = new File(imageDir, IMAGE_FILE_NAME);
                // Deleting first removes the camera picture of the same name before the cropped
                // bytes are written in its place.
                tempFile.delete();
                if (!tempFile.exists()) {
                    tempFile.createNewFile();
                }
                fos = new FileOutputStream(tempFile);
                bos = new BufferedOutputStream(fos);
                bos.write(imageBytes);

                // path is set only after the write succeeds. If writing fails it stays null, the
                // FileInputStream below throws, and the catch ends the upload with the failure
                // message.
                path = imageDir + "/" + IMAGE_FILE_NAME;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != bos) {
                    try {
                        bos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                //建立连接请求
                URL url = new URL(CommonUtil.buildApiUrl("User.update") + "&token="
                                          + UserInfoManager.getInstance().getToken()); // 解析地址
                HttpURLConnection conn = (HttpURLConnection) url.openConnection(); // 设置连接

                conn.setDoInput(true); // 允许输入流

                conn.setDoOutput(true); // 允许输出流

                conn.setUseCaches(false); // 不允许使用缓存

                conn.setRequestMethod("POST"); // 请求方式

                conn.setRequestProperty("Connection", "Keep-Alive"); // 维持长连接

                conn.setRequestProperty("Charset", "UTF-8");

                //上传文件属性设置
                String BOUNDARY = "*****"; // 边界标识
                String PREFIX = "--", LINE_END = "\r\n";

                conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);

                //上传文件的操作
                DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
                // Body layout: --*****, CRLF, a part header naming field "file" and filename
                // image.jpg, a blank line, the raw JPEG bytes, CRLF, then the closing --*****--.
                ds.writeBytes(PREFIX + BOUNDARY + LINE_END);
                ds.writeBytes("Content-Disposition: form-data; " + "name=\"file\";" + "filename=\"" + IMAGE_FILE_NAME + "\"" + LINE_END);
                ds.writeBytes(LINE_END);

                /* 取得文件的FileInputStream */
                FileInputStream fStream = new FileInputStream(path);
                /* 设置每次写入1024bytes */
                int bufferSize = 1024;
                // Copies the file in 1024-byte chunks. read returns -1 at end of file, and a final
                // short chunk is written with its actual length.
                byte[] buffer = new byte[bufferSize];

                int length = -1;
                /* 从文件读取数据至缓冲区 */
                while ((length = fStream.read(buffer)) != -1) {
                    /* 将资料写入DataOutputStream中 */
                    ds.write(buffer, 0, length);
                }
                ds.writeBytes(LINE_END);
                ds.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
                /* close streams */
                fStream.close();
                ds.flush();

                /* 取得Response内容 */
                InputStream is = conn.getInputStream();
                int ch;
                StringBuffer b = new StringBuffer();
                while ((ch = is.read()) != -1) {
                    b.append((char) ch);
                }
                CommonUtil.logDebug("uploadResponse", b.toString());
                ds.close();
                is.close();
                conn.disconnect();
                // A reply that is not JSON makes this constructor throw, and the catch reports
                // that as an upload failure.
                JSONObject result = new JSONObject(b.toString());
                // Any "error" key counts as failure and skips the refresh. On success "data" must
                // be an object, or getJSONObject throws and the catch reports the failure.
                if (result.has("error")) {
                    CommonUtil.postArgMessage(R.string.accounts_upload_pic_fail);
                    return;
                }
                UserInfoManager.getInstance().updateUserInfo(result.getJSONObject("data"));
                CommonUtil.postArgMessage(R.string.accounts_upload_pic_suss);
                UserInfoManager.getInstance().fetchUserInfo();
                // Message 0 hands the redraw to the handler rather than touching views from this
                // worker thread.
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.postArgMessage(R.string.accounts_upload_pic_fail);
            }
        }
    }

}

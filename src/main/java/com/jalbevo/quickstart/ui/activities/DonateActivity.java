/*
 * Donation screen with three routes: a deep-link button, a button that copies a code to the
 * clipboard and offers to jump to the payment app, and saving a bundled image to external storage.
 * Saving needs write-storage permission, so saveImage either saves at once or requests it with
 * code 123. onRequestPermissionsResult then saves, or on denial shows a dialog whose yes button
 * asks again through StoragePermissionListener with the same code. After a save, a dialog hands
 * off to WechatScanListener or AlipayClickListener. The toolbar menu item opens a donation web
 * page.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

public class DonateActivity extends AppCompatActivity {


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 123 is handled, and an empty result array, which the platform gives when the
        // request is interrupted, is ignored.
        if(requestCode == 123 && grantResults.length > 0){
            if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.save_img_permission_hint);
                builder.setPositiveButton(R.string.yes, new StoragePermissionListener(this));
                builder.setNegativeButton(R.string.no,null);
                builder.show();
            }else{
                saveImageToGallery();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        setContentView(R.layout.activity_donate);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Button alipayBtn = findViewById(R.id.btn_alipay_zj);
        Button codeBtn = findViewById(R.id.btn_alipay_search_code);
        Drawable d = ContextCompat.getDrawable(this,R.drawable.ic_alipay);
        if(d != null){
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // here by hand, 80 by 80 in pixels. A null drawable leaves both buttons without a top
            // icon.
            d.setBounds(0,0,80,80);
        }
        alipayBtn.setCompoundDrawables(null,d,null,null);
        codeBtn.setCompoundDrawables(null,d,null,null);

        tb.setNavigationOnClickListener(new DonateCloseClickListener(this));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_donate,menu);
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_alipay_zj:
                try {
                    Uri u = Uri.parse("alipays://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0"
                            +"718&qrcode=https%3A%2F%2Fqr.alipay.com%2FYOUR_QR_CODE%3F_s%3Dweb-other");
                    Intent i = new Intent(Intent.ACTION_VIEW, u);
                    // The activity is started from the application context, which needs NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance.startActivity(i);
                }catch (Exception e) {
                    // When the link can't be started, the package check only picks the toast:
                    // nothing is shown if the app is installed.
                    try {
                        App.instance.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
                    } catch (PackageManager.NameNotFoundException e1) {
                        ToastUtil.showShortResToast(R.string.not_install_alipay);
                    }
                }
                break;
            case R.id.btn_alipay_search_code:
                ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied and no dialog appears.
                if(cbm != null){
                    cbm.setPrimaryClip(ClipData.newPlainText("text","0000000"));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.hint);
                    builder.setMessage("复制成功！是否跳转到支付宝?");
                    builder.setPositiveButton("跳转",new AlipayJumpClickListener(this));
                    builder.setNegativeButton(R.string.cancel,null);
                    builder.show();
                }
                break;
        }
    }

    public void saveImage(View v){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery();
        } else {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},123);
        }
    }

    private void saveImageToGallery(){
        // Any failure here, including a null bitmap from decodeResource or a write error, ends in
        // the failure toast and skips the dialog.
        try {
            File file = new File(Environment.getExternalStorageDirectory()+"/quickstartdonate.jpg");
            Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.donate);
            // try-with-resources closes the stream before the scan broadcast, so the file is
            // complete when scanned.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // let the media scanner pick up the saved image
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.save_zz_img_success);
            builder.setPositiveButton(R.string.go_to_wechat, new WechatScanListener(this));
            builder.setNegativeButton(R.string.go_to_alipay, new AlipayClickListener(this));
            builder.setNeutralButton(R.string.back, null);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            builder.setCancelable(false);
            builder.show();
        }catch (Exception e){
            ToastUtil.showShortResToast(R.string.save_img_fail);
        }


    }

    public void onClick(MenuItem item) {
        LaunchHelper.openUrl(this,"https://donate.example/statichtml/donate.html");
    }
}

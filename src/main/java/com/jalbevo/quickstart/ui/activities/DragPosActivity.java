/*
 * Full-screen screen for placing a rectangle by dragging it. onCreate reads the rectangle's size
 * and start position from the intent, defaulting to a 200 by 200 box centred on the display. It
 * also attaches the touch, cancel and confirm listeners, each given this activity. moveView shifts
 * the box and keeps left and top clamped so it stays on screen, and the fields hold that state for
 * the listeners.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevo.quickstartpro.R;

public class DragPosActivity extends AppCompatActivity {
    View dragView;
    int viewWidth,viewHeight,screenWidth,screenHeight,left,top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        viewWidth = getIntent().getIntExtra("width",200);
        viewHeight = getIntent().getIntExtra("height",200);
        // Centring example: screen 1081 and width 200 give 881 minus 440, so left is 441, and an
        // odd remainder puts the extra pixel on the left.
        left = getIntent().getIntExtra("left",screenWidth-viewWidth-(screenWidth-viewWidth)/2);
        top = getIntent().getIntExtra("top",screenHeight-viewHeight-(screenHeight-viewHeight)/2);
        setContentView(R.layout.activity_drag_pos);
        dragView = findViewById(R.id.view);
        dragView.setOnTouchListener(new DragTouchListener(this));
        findViewById(R.id.cancel).setOnClickListener(new DragCloseListener(this));
        findViewById(R.id.confirm).setOnClickListener(new DragSaveListener(this));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus){
            // use the decor view's real height instead of the display height
            screenHeight = getWindow().getDecorView().getHeight();
            dragView.post(new LayoutRunnable(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change delivered here closes the screen instead of recomputing the
        // stored sizes.
        finish();
    }

    // moves the view by the given offsets, keeping it inside the screen
    void moveView(int x,int y){
        // A zero offset leaves that axis unchanged. Example: screen 1080, width 200, left 850 and
        // x 50 give 1100, at least 1080, so left clamps to 880; left 30 with x -50 clamps to 0.
        if(x<0){
            if(left+x <= 0){
                left = 0;
            }else{
                left+=x;
            }
        }else if(x > 0){
            if(left+x+viewWidth >= screenWidth){
                left = screenWidth-viewWidth;
            }else{
                left+=x;
            }
        }

        if(y<0){
            if(top+y <= 0){
                top = 0;
            }else{
                top+=y;
            }
        }else if(y > 0){
            if(top+y+viewHeight >= screenHeight){
                top = screenHeight-viewHeight;
            }else{
                top+=y;
            }
        }
        dragView.layout(left,top,left+viewWidth,top+viewHeight);
        dragView.invalidate();
    }
}

/*
 * Shows a location passed in the launch Intent as text, the address and a latitude/longitude line,
 * with a back control that closes the screen.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/*
 * 查看位置：显示参数给出的地址（address）和经纬度（latitude、longitude）
 * */
public class EaseBaiduMapActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_baidumap_layout);
        // Missing coordinate extras default to 0, so a launch without them shows 0.0 for both, and
        // a missing address is null and shows empty text.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.map_address_tv)).setText(address);
        ((TextView) findViewById(R.id.map_location_tv)).setText("纬度 " + latitude + "，经度 " + longitude);
        findViewById(R.id.map_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows one vehicle on a map and polls its position every 30 seconds while the screen is in the
 * foreground. A one-second Handler tick counts down mTimeCount and asks the server for the
 * location when the count reaches zero. onSuccess places or moves a single car marker and starts a
 * reverse geocode, and the geocode listener then opens an info window with the device id, last
 * speed and address. Polling starts only after the location permission check in onResume succeeds,
 * and it stops in onPause. The map view's lifecycle calls are forwarded from the matching activity
 * callbacks.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.CarLocationRsp;
import com.lordavo.chuanggeunion.utils.LogUtil;
import com.lordavo.chuanggeunion.utils.MathUtil;

import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 描  述：车辆位置
 */
@RuntimePermissions
@ActivityFragmentInject(
        contentViewId = R.layout.activity_car_location,
        toolbarTitle = R.string.car_location
)
public class CarLocationActivity extends BaseActivity {
    private static final String TAG = "CarLocationActivity";
    private static final int REFRESH_INTERVAL = 30;     //每30秒请求一次车辆位置

    @BindView(R.id.map_view)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    private String mDeviceId;   //车辆id
    /**
     * Speed from the latest response, kept until the reverse geocode returns and the info window
     * is drawn.
     */
    private float mSpeed;

    private GeoCoder mGeoCoderSearch = null;    //地址编码
    private Marker mCarMarker;      //车标
    /**
     * Seconds left before the next request; 0 means request on the next tick.
     */
    private int mTimeCount;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posted first so the tick keeps running every second until onPause removes it.
            mHandler.postDelayed(this, 1000);
            // Trace from startLocation: tick 1 sees 0, requests and leaves 29; ticks 2 to 30 count
            // down to 0; tick 31 requests again, so requests are 30 seconds apart.
            if (mTimeCount <= 0) {
                // Without a device id the countdown still restarts, but no request is sent.
                if (!TextUtils.isEmpty(mDeviceId)) {
                    // No tag is set, since onSuccess treats every response as a car location.
                    mApiManager.getCarLocation(mDeviceId, null, CarLocationActivity.this);
                }
                mTimeCount = REFRESH_INTERVAL;
            }
            mTimeCount--;
        }
    };

    @Override
    public void initViews() {
        mDeviceId = getIntent().getStringExtra("device_id");
        if (mDeviceId != null && !mDeviceId.isEmpty()) {
            // The extra may hold several values joined by '|'; only the first is kept, so "A|B"
            // becomes "A". A null or empty extra is left as it is.
            String[] deviceIdArray = mDeviceId.split("\\|");
            mDeviceId = deviceIdArray[0];
        }

        mBaiduMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);

        mGeoCoderSearch = GeoCoder.newInstance();
        // The listener field is assigned during construction, so it already exists when this runs.
        mGeoCoderSearch.setOnGetGeoCodeResultListener(mGeoCoderListener);
    }

    @Override
    protected void onDestroy() {
        // Frees the geocoder and the map view; the marker reference is cleared along with them.
        mGeoCoderSearch.destroy();
        mMapView.onDestroy();
        mCarMarker = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is checked on every resume; on a grant startLocation resets the countdown, so
        // a fresh position is requested at once.
        mMapView.onResume();
        //权限检测
        CarLocationActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops the tick so no requests run while the screen is hidden.
        mHandler.removeCallbacks(mRunnable);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        mTimeCount = 0;
        // Runs the first tick at once rather than after a second.
        mHandler.post(mRunnable);
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(PermissionRequest request) {
        showRationaleDialog(R.string.permission_warn, request);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        showShortToastMsg(getString(R.string.location_denied));
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        showNeverAskDialog(getString(R.string.location_gps));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls startLocation or one of the denial
        // handlers.
        CarLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @Override
    public void onSuccess(Map<String, String> requestKey, Object rsp) {
        super.onSuccess(requestKey, rsp);
        CarLocationRsp locationRsp = (CarLocationRsp) rsp;
        mSpeed = locationRsp.getSpeed();
        // The response's y is used as latitude and x as longitude.
        LatLng latLng = new LatLng(locationRsp.getY(), locationRsp.getX());
        // The marker is created only on the first response; later responses just move it, and the
        // camera is not moved again, so the user's own panning is kept.
        if (mCarMarker == null) {
            //添加车标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_marker);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .rotate(360 - locationRsp.getDirection())
                    .icon(bitmapDescriptor)
                    .anchor(0.5f, 0.5f);
            mCarMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
            //移动地图
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(17).target(latLng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            mCarMarker.setPosition(latLng);
        }
        //地址反编码,获取地址信息
        mGeoCoderSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * 添加信息窗口
     *
     * @param latLng  经纬度
     * @param address 地址
     */
    private void showInfoWindow(LatLng latLng, String address) {
        // A new view is inflated on each call and filled from the current device id and speed plus
        // the given address.
        View infoWindowView = View.inflate(this, R.layout.map_info_window, null);
        TextView deviceIdView = infoWindowView.findViewById(R.id.device_id);
        TextView speedView = infoWindowView.findViewById(R.id.speed);
        TextView addressView = infoWindowView.findViewById(R.id.address);
        deviceIdView.setText(mDeviceId);
        speedView.setText(String.format(getString(R.string.car_speed), MathUtil.valueFormat(mSpeed)));
        addressView.setText(address);
        // Shown 40 pixels off the point on the y axis so it sits apart from the marker.
        InfoWindow infoWindow = new InfoWindow(infoWindowView, latLng, -40);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private OnGetGeoCoderResultListener mGeoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Only reverse geocoding is requested in this class; a forward result would only be
            // logged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            LogUtil.i(TAG, "GetGeoCodeResult SUCCESS!");
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            LogUtil.i(TAG, "onGetReverseGeoCodeResult SUCCESS!");
            // The street address and the nearby-place description are joined with no separator.
            String address = result.getAddress() + result.getSematicDescription();
            showInfoWindow(result.getLocation(), address);
        }
    };
}

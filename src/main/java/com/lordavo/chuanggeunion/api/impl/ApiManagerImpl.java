/*
 * Runs each remote API call on a small worker pool and hands its result back through an Android
 * Handler. Every public call queues a task that calls the matching IApiService method with the
 * stored session token, then wraps either the response or the exception in an ApiResponse and
 * posts it as a Message. ResponseHandler unpacks that message on the looper thread it was created
 * on and calls onSuccess or onFail on the caller's listener. The token field is the shared state:
 * login writes it, logout clears it, and every other call except getVersionInfo reads it when its
 * task runs.
 */
package com.lordavo.chuanggeunion.api.impl;

import android.os.Handler;
import android.os.Message;

import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.IApiListener;
import com.lordavo.chuanggeunion.api.IApiManager;
import com.lordavo.chuanggeunion.api.IApiService;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.BookListRsp;
import com.lordavo.chuanggeunion.bean.CarLocationRsp;
import com.lordavo.chuanggeunion.bean.ErrorDetailRsp;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.bean.HealthListRsp;
import com.lordavo.chuanggeunion.bean.ImpactListRsp;
import com.lordavo.chuanggeunion.bean.InspectionListRsp;
import com.lordavo.chuanggeunion.bean.InsuranceListRsp;
import com.lordavo.chuanggeunion.bean.LoginRsp;
import com.lordavo.chuanggeunion.bean.MaintainItem;
import com.lordavo.chuanggeunion.bean.MaintainListRsp;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;
import com.lordavo.chuanggeunion.bean.RolloverListRsp;
import com.lordavo.chuanggeunion.bean.SOSListRsp;
import com.lordavo.chuanggeunion.bean.UserInfoRsp;
import com.lordavo.chuanggeunion.bean.VersionInfoRsp;
import com.lordavo.chuanggeunion.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * All public request methods return at once; results arrive later through the listener, never as
 * return values.
 */
public class ApiManagerImpl implements IApiManager {
    private static final String TAG = ApiManagerImpl.class.getSimpleName();
    /**
     * Every request goes through this service, always from a pool thread, never from the caller's
     * thread.
     */
    private IApiService apiService;
    private Executor executor;
    /**
     * Bound to the Looper of the thread that ran the constructor, so every listener callback runs
     * on that thread.
     */
    private Handler mHandler;

    /**
     * Null until a login succeeds and again after logout. Written by one pool thread and read by
     * others, each task reading it only when it starts running.
     */
    private String token;

    /**
     * ResponseHandler uses the no-argument Handler constructor, which takes the current thread's
     * Looper and throws if there is none, so this must be built on a thread with a Looper, usually
     * the main thread.
     */
    public ApiManagerImpl() {
        apiService = new ApiServiceImpl();
        // At most 3 calls run at once and the rest wait in the queue, so every listener gets
        // onSuccess or onFail. Core size equals max size, so the 30 second keep-alive never
        // retires a thread.
        executor = new ThreadPoolExecutor(
                3,
                3,
                30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadPoolExecutor.DiscardPolicy());
        mHandler = new ResponseHandler(this);
    }

    /**
     * Success path: apiException stays null, and handleMessage reads that as success. Callers only
     * reach this with a non-null listener, which handleMessage relies on because it calls the
     * listener without a null check.
     */
    private void sentMessage(Object response, Map tag, IApiListener apiListener) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.tag = tag;
        apiResponse.apiListener = apiListener;
        apiResponse.response = response;
        Message message = new Message();
        message.obj = apiResponse;
        mHandler.sendMessage(message);
    }

    /**
     * Failure path. With a null listener nothing is posted, so the error is only visible in the
     * log line the caller writes first.
     */
    private void handleException(final Map tag, final IApiListener apiListener, final Exception ex) {
        if (apiListener != null) {
            ApiResponse response = new ApiResponse();
            response.tag = tag;
            response.apiListener = apiListener;
            // An ApiException keeps its own message and code. Any other exception is wrapped: an
            // IOException with message "timeout" becomes an ApiException whose message is
            // "java.io.IOException: timeout" and whose code is -3.
            if (ex instanceof ApiException) {
                response.apiException = (ApiException) ex;
            } else {
                response.apiException = new ApiException(ex.toString(), -3);
            }

            Message message = new Message();
            message.obj = response;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Returns the last value written by login or logout; null before any successful login.
     */
    public String getToken() {
        return token;
    }

    @Override
    public void login(final String username, final String password, final String mobileModel,
                      final String osVersion, final String resolution, final String appVersion, final String clientType,
                      final Map tag, final IApiListener apiListener) {
        // Login, like every request, waits in the shared queue, so it can run after or alongside
        // other queued calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LoginRsp rsp = apiService.login(username, password, mobileModel, osVersion, resolution, appVersion, clientType);
                    // The token is stored before the message is posted, so by the time onSuccess
                    // runs, getToken already returns it. If the service returns null, the
                    // NullPointerException here lands in the catch and is reported as a -3
                    // failure, and the previous token is kept.
                    token = rsp.getToken();
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    /**
     * Only clears the local token: no request, no task, and tag and listener are ignored, so no
     * callback ever fires. Tasks already queued read the token when they start, so any that start
     * after this send null.
     */
    @Override
    public void logout(Map tag, IApiListener apiListener) {
        token = null;
    }

    @Override
    public void getUserInfo(final String deviceId, final String license, final Map tag, final IApiListener apiListener) {
        // The token is read when this task runs, not when getUserInfo is called. A call made
        // straight after login may run on another pool thread before login stores its token and so
        // send the old or null value.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UserInfoRsp rsp = apiService.getUserInfo(token, deviceId, license);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getCarLocation(final String deviceId, final Map tag, final IApiListener apiListener) {
        // Sends the current token and deviceId. The CarLocationRsp reaches the listener as a plain
        // Object and must be cast there.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarLocationRsp rsp = apiService.getCarLocation(token, deviceId);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getErrorList(final Map tag, final IApiListener apiListener) {
        // Takes no arguments beyond the token. The whole list comes back in one ErrorListRsp.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ErrorListRsp rsp = apiService.getErrorList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getErrorDetail(final String deviceId, final Map tag, final IApiListener apiListener) {
        // Same token timing as the other calls. A failure here reaches onFail with the same tag,
        // so the caller can tell which device failed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ErrorDetailRsp rsp = apiService.getErrorDetail(token, deviceId);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getMaintainList(final Map tag, final IApiListener apiListener) {
        // Token-only request. The response is passed on as returned; nothing here checks its
        // content.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MaintainListRsp rsp = apiService.getMaintainList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getInsuranceList(final Map tag, final IApiListener apiListener) {
        // Token-only request, posted back on the handler's thread like all the others.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InsuranceListRsp rsp = apiService.getInsuranceList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getInspectionList(final Map tag, final IApiListener apiListener) {
        // Token-only request. Each call queues its own task, so repeated calls produce repeated
        // requests and callbacks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InspectionListRsp rsp = apiService.getInspectionList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getHealthList(final Map tag, final IApiListener apiListener) {
        // Token-only request. With a null listener the call still runs and its result is dropped.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HealthListRsp rsp = apiService.getHealthList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getSOSList(final Map tag, final IApiListener apiListener) {
        // Token-only request, returning an SOSListRsp to onSuccess.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SOSListRsp rsp = apiService.getSOSList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getRolloverList(final Map tag, final IApiListener apiListener) {
        // Token-only request. Errors are logged with TAG before being posted to onFail.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RolloverListRsp rsp = apiService.getRolloverList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getImpactList(final Map tag, final IApiListener apiListener) {
        // Token-only request, last of the list calls that share the same shape.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ImpactListRsp rsp = apiService.getImpactList(token);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void markErrorStatus(final int errorId, final Map tag, final IApiListener apiListener) {
        // Sends errorId as given. The plain BaseResponse reaches onSuccess as an Object, so the
        // listener sees only whatever BaseResponse carries.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse rsp = apiService.markErrorStatus(token, errorId);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    /**
     * offset and length are passed through unchanged.
     */
    @Override
    public void getBookList(final int offset, final int length, final Map tag, final IApiListener apiListener) {
        // Up to three of these can run at once with other calls, so pages asked for in sequence
        // may come back in a different order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BookListRsp rsp = apiService.getBookList(token, offset, length);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void deleteBooks(final String bookIds, final Map tag, final IApiListener apiListener) {
        // bookIds is sent as the single String the caller supplies; no splitting or checking
        // happens here.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse rsp = apiService.deleteBooks(token, bookIds);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void addMaintainItem(final MaintainItem maintainItem, final Map tag, final IApiListener apiListener) {
        // The MaintainItem is captured by reference and read only when the task runs, so changes
        // the caller makes before then can be sent.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse rsp = apiService.addMaintainItem(token, maintainItem);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void addMendItem(final String carInfoId, final String content, final String pushContent, final Map tag, final IApiListener apiListener) {
        // carInfoId, content and pushContent are sent along with the token exactly as given.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse rsp = apiService.addMendItem(token, carInfoId, content, pushContent);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void queryMaintainRecords(final String carInfoId, final int page, final int size, final Map tag, final IApiListener apiListener) {
        // page and size go to the service unchecked; zero or negative values are not rejected
        // here.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryMaintainListRsp rsp = apiService.queryMaintainRecords(token, carInfoId, page, size);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void bindPushToken(final String userId, final String mobileId, final String mobileModel, final String osVersion, final String resolution, final String appVersion, final Map tag, final IApiListener apiListener) {
        // The stored session token is sent together with the caller's userId and device details.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse rsp = apiService.bindPushToken(token, userId, mobileId, mobileModel, osVersion, resolution, appVersion);
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    @Override
    public void getVersionInfo(final Map tag, final IApiListener apiListener) {
        // The only request that sends no token, so it works before login and after logout.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VersionInfoRsp rsp = apiService.getVersionInfo();
                    if (apiListener != null) {
                        sentMessage(rsp, tag, apiListener);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "API操作出错: " + e);
                    handleException(tag, apiListener, e);
                }
            }
        });
    }

    /**
     * Static and holding the manager only weakly, so queued messages do not keep the manager
     * alive.
     */
    private static class ResponseHandler extends Handler {
        private final WeakReference<ApiManagerImpl> apiManager;

        private ResponseHandler(ApiManagerImpl apiManager) {
            this.apiManager = new WeakReference<>(apiManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApiManagerImpl apiManagerImpl = apiManager.get();
            // If the manager has been collected, the result is dropped and the listener is never
            // called.
            if (apiManagerImpl == null) return;
            // Any message whose obj is not an ApiResponse is ignored.
            if (msg.obj instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) msg.obj;
                Map tag = apiResponse.tag;
                IApiListener apiListener = apiResponse.apiListener;
                Object response = apiResponse.response;
                ApiException apiException = apiResponse.apiException;
                // A null apiException selects success even when response is null, which happens
                // when a non-login service call returns null: the listener then gets onSuccess
                // with a null response.
                if (apiException == null) {
                    // The listener is never null here, because both paths only post a message when
                    // a listener was given.
                    apiListener.onSuccess(tag, response);
                } else {
                    apiListener.onFail(tag, apiException);
                }
            }
        }
    }

    /**
     * Holds either a response or an apiException, never both. The caller's tag is carried through
     * untouched and returned in either callback so the caller can match results to requests.
     */
    private class ApiResponse {
        Map tag;
        Object response;
        IApiListener apiListener;
        ApiException apiException;
    }

}

package com.lordavo.chuanggeunion.api;

import com.lordavo.chuanggeunion.bean.MaintainItem;

import java.util.Map;

/**
 * Callback-style counterpart of IApiService. Each call takes a requestParam map and an
 * IApiListener instead of returning a result, and none takes the session token: the manager keeps
 * the one from login and sends it itself. logout has no IApiService counterpart.
 */
public interface IApiManager {

	/**
	 * 获取token
	 */
	public String getToken();

	/** 登录接口 **/
	public void login(String username, String password, String mobileModel,
                      String osVersion, String resolution, String appVersion,
                      String clientType, Map requestParam, IApiListener listener);

	/** 获取车辆位置接口 **/
	public void getCarLocation(String deviceId, Map requestParam, IApiListener listener);

	/** 获取用户信息接口 **/
	public void getUserInfo(String deviceId, String license, Map requestParam, IApiListener listener);

	/** 获取驾驶监测报告接口 **/
	public void getHealthList(Map requestParam, IApiListener listener);

	/** 绑定推送 **/
	public void bindPushToken(String userId,
                              String mobileId, String mobileModel, String osVersion,
                              String resolution, String appVersion, Map requestParam, IApiListener listener);

	/** 获取保养列表接口 **/
	public void getMaintainList(Map requestParam, IApiListener listener);

	/** 获取保养记录接口 **/
	public void queryMaintainRecords(String carInfoId, int page, int size, Map requestParam, IApiListener listener);

	/** 添加保养记录接口 **/
	public void addMaintainItem(MaintainItem maintainItem, Map requestParam, IApiListener listener);

	/** 获取保险信息接口 **/
	public void getInsuranceList(Map requestParam, IApiListener listener);

	/** 获取年检信息接口 **/
	public void getInspectionList(Map requestParam, IApiListener listener);

	/** 获取故障列表接口 **/
	public void getErrorList(Map requestParam, IApiListener listener);

	/** 更新故障状态 **/
	public void markErrorStatus(int errorId, Map requestParam, IApiListener listener);

	/** 获取最新版本信息接口 **/
	public void getVersionInfo(Map requestParam, IApiListener listener);

	/** 获取故障详情接口 **/
	public void getErrorDetail(String deviceId, Map requestParam, IApiListener listener);

	/** 添加维修记录 **/
	public void addMendItem(String carInfoId, String content, String pushContent, Map requestParam, IApiListener listener);

	/** 退出登录接口 **/
	public void logout(Map requestParam, IApiListener listener);

	/** 获取翻车记录列表接口 **/
	public void getRolloverList(Map requestParam, IApiListener listener);

	/** 获取碰撞记录列表接口 **/
	public void getImpactList(Map requestParam, IApiListener listener);

	/** 获取SOS记录列表接口 **/
	public void getSOSList(Map requestParam, IApiListener listener);

	/** 获取投保列表接口 **/
	public void getBookList(int offset, int length, Map requestParam, IApiListener listener);

	/** 删除投保记录 **/
	public void deleteBooks(String bookIds, Map requestParam, IApiListener listener);
}

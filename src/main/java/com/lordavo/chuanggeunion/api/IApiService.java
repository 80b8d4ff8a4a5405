package com.lordavo.chuanggeunion.api;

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

/**
 * Each call returns the parsed response bean directly or throws ApiException. Every call but login
 * and getVersionInfo takes the session token first. Keep argument order in mind when editing
 * callers, since most of these parameters are plain Strings.
 */
public interface IApiService {

	/** 登录接口 **/
	public LoginRsp login(String user, String pwd, String mType,
                          String sysVersion, String resolution, String appVersion,
                          String type) throws ApiException;

	/** 获取车辆位置接口 **/
	public CarLocationRsp getCarLocation(String token, String deviceId) throws ApiException;

	/** 获取用户信息接口 **/
	public UserInfoRsp getUserInfo(String token, String deviceId, String license) throws ApiException;

	/** 获取驾驶监测报告接口 **/
	public HealthListRsp getHealthList(String token) throws ApiException;

	/** 绑定推送 **/
	public BaseResponse bindPushToken(String token, String userId,
                                      String mobileId, String mType, String sysVersion,
                                      String resolution, String appVersion) throws ApiException;

	/** 获取保养列表接口 **/
	public MaintainListRsp getMaintainList(String token) throws ApiException;

	/** 获取保养记录接口 **/
	public QueryMaintainListRsp queryMaintainRecords(String token, String carInfoId, int off, int length) throws ApiException;

	/** 添加保养记录接口 **/
	public BaseResponse addMaintainItem(String token, MaintainItem maintainItem) throws ApiException;

	/** 获取保险信息接口 **/
	public InsuranceListRsp getInsuranceList(String token) throws ApiException;

	/** 获取年检信息接口 **/
	public InspectionListRsp getInspectionList(String token) throws ApiException;

	/** 获取故障列表接口 **/
	public ErrorListRsp getErrorList(String token) throws ApiException;

	/** 更新故障状态 **/
	public BaseResponse markErrorStatus(String token, int errorId) throws ApiException;

	/** 获取最新版本信息接口 **/
	public VersionInfoRsp getVersionInfo() throws ApiException;

	/** 获取故障详情接口 **/
	public ErrorDetailRsp getErrorDetail(String token, String deviceId) throws ApiException;

	/** 添加维修记录 **/
	public BaseResponse addMendItem(String token, String carInfoId, String content, String pushContent) throws ApiException;

	/** 获取翻车记录列表接口 **/
	public RolloverListRsp getRolloverList(String token) throws ApiException;

	/** 获取碰撞记录列表接口 **/
	public ImpactListRsp getImpactList(String token) throws ApiException;

	/** 获取SOS记录列表接口 **/
	public SOSListRsp getSOSList(String token) throws ApiException;

	/** 获取投保列表接口 **/
	public BookListRsp getBookList(String token, int off, int length) throws ApiException;

	/** 删除投保记录 **/
	public BaseResponse deleteBooks(String token, String bookIds) throws ApiException;
}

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
 * Each call returns the parsed response bean directly or throws ApiException. login,
 * markErrorStatus and getVersionInfo take no token. The token's name and position vary between
 * calls: it comes first in addMaintainItem, getErrorDetail, getBookList and deleteBooks, and after
 * the ids elsewhere. Keep argument order in mind when editing callers, since all of these
 * parameters are plain Strings.
 */
public interface IApiService {

	/** 登录接口 **/
	public LoginRsp login(String account, String password, String deviceId,
                          String screenSize, String osVersion, String brand,
                          String rcuMdid) throws ApiException;

	/** 获取车辆位置接口 **/
	public CarLocationRsp getCarLocation(String carId, String token) throws ApiException;

	/** 获取用户信息接口 **/
	public UserInfoRsp getUserInfo(String userId, String info, String accessToken) throws ApiException;

	/** 获取驾驶监测报告接口 **/
	public HealthListRsp getHealthList(String accessToken) throws ApiException;

	/** 绑定推送 **/
	public BaseResponse bindPushToken(String userId, String accessToken,
                                      String channelId, String requestId, String deviceId,
                                      String price, String remarks) throws ApiException;

	/** 获取保养列表接口 **/
	public MaintainListRsp getMaintainList(String accessToken) throws ApiException;

	/** 获取保养记录接口 **/
	public QueryMaintainListRsp queryMaintainRecords(String carId, String accessToken, int page, int pageSize) throws ApiException;

	/** 添加保养记录接口 **/
	public BaseResponse addMaintainItem(String accessToken, MaintainItem item) throws ApiException;

	/** 获取保险信息接口 **/
	public InsuranceListRsp getInsuranceList(String token) throws ApiException;

	/** 获取年检信息接口 **/
	public InspectionListRsp getInspectionList(String token) throws ApiException;

	/** 获取故障列表接口 **/
	public ErrorListRsp getErrorList(String token) throws ApiException;

	/** 更新故障状态 **/
	public BaseResponse markErrorStatus(String errorId, int errorType) throws ApiException;

	/** 获取最新版本信息接口 **/
	public VersionInfoRsp getVersionInfo() throws ApiException;

	/** 获取故障详情接口 **/
	public ErrorDetailRsp getErrorDetail(String token, String errorId) throws ApiException;

	/** 添加维修记录 **/
	public BaseResponse addMendItem(String errorId, String mendShopName, String mendShopTel, String token) throws ApiException;

	/** 获取翻车记录列表接口 **/
	public RolloverListRsp getRolloverList(String accessToken) throws ApiException;

	/** 获取碰撞记录列表接口 **/
	public ImpactListRsp getImpactList(String accessToken) throws ApiException;

	/** 获取SOS记录列表接口 **/
	public SOSListRsp getSOSList(String accessToken) throws ApiException;

	/** 获取投保列表接口 **/
	public BookListRsp getBookList(String accessToken, int page, int pageSize) throws ApiException;

	/** 删除投保记录 **/
	public BaseResponse deleteBooks(String accessToken, String battId) throws ApiException;
}

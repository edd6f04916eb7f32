/*
 * Central table of server and third-party endpoint addresses, kept as static strings. A few
 * entries are fixed absolute addresses. Most are built by appending a path to a base address read
 * from shared preferences when the class is first initialized. All these concatenations run during
 * that single class initialization, in declaration order. Because of that, changing the stored
 * base address later has no effect on the derived fields until the process restarts.
 */
package velrolin.myapplication.app;

import android.content.Context;

public class HttpContacts {

	/**
	 * These first five fields are compile-time constants that do not depend on the stored base
	 * address. They are therefore usable even when no base address has been saved.
	 */
	public static final String ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
	/**
	 * Fixed absolute base that ignores the stored preference. It is separate from URL, so editing
	 * the saved address never changes it.
	 */
	public static final String BASE_URL ="http://www.pos-vendor.example/index.php/Home/user/"; // 正式地址
	public static final String GETUSERINFO = "https://api.weixin.qq.com/sns/userinfo";
	public static final String URI_GETABOUT_IMAGE = "http://www.pos-vendor.example/";
	/**
	 * The redirect_uri query value is percent-encoded, so it must stay encoded for the query
	 * string to parse correctly.
	 */
	public static final String WECHATLOGIN_URL = "https://open.weixin.qq.com/connect/qrconnect?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fwww.pos-vendor.example%2Findex.php%2FHome%2FAce%2Freports&response_type=code&scope=snsapi_login&state=YOUR_STATE#wechat_redirect";
	public static String URL = MyApplication.getInstace().getSharedPreferences("Text.URL", Context.MODE_PRIVATE).getString("Text.URL", "");
	/**
	 * This line must come after URL, because static initializers run in textual order. These few
	 * fields are not final and can be reassigned. However, reassigning URL afterwards does not
	 * rebuild them or any of the final fields.
	 */
	public static String CURRENCY = URL + "Home/user/getMoneyType";
	public static String SAVEMONEYTYPE = URL + "Home/user/saveMoneyType";

	public static String LOGIN_IN = URL + "api/v2/login";
	public static String URI_LOGOUT = URL + "api/v2/logout";
	public static String KEY_REQUEST = URL + "Home/Cook/OneKeyDone";
	public static final String URI_GETHOUCHU = URL + "index.php/Home/Cook/getcook";
	public static final String ALLDONE = URL + "index.php/Home/Cook/alldone";
	public static final String ALLCATEDONE = URL + "index.php/Home/Cook/allcatedone";
	public static final String GETHOUCHUSTATUS = URL + "index.php/Home/Cook/gethouchustatus";
	public static final String URI_FENLEI = URL + "index.php/Home/user/getfilterhouchu";
	public static final String URI_CAIPIN = URL + "index.php/Home/user/filterhouchu";
	public static final String URI_UPLOAD_HOUCHU = URL + "index.php/Home/user/gethouchustatus";
	
	/**
	 * 叫号机接口
	 */
	public static final String URI_TABLECATEGORY_JIAOHAO = URL + "index.php/Home/user/tablecategory";
	/**
	 * The queue-calling group shares the "index.php/Home/user/" prefix and differs only in the
	 * final action name.
	 */
	public static final String URI_AllQUEUE = URL + "index.php/Home/user/outQueue";
	public static final String URI_HISTORY = URL + "index.php/Home/user/historyQueue";
	public static final String URI_CALLPERSONNUM = URL + "index.php/Home/user/callpersonNum";
	public static final String URI_QUEUENUMBER = URL + "index.php/Home/user/queueNumber";
	public static final String URI_QUEUESTATUS = URL + "index.php/Home/user/queueStatus";
	public static final String URI_SELECTQUEUE = URL + "index.php/Home/user/selectQueue";
	public static final String URI_GETABOUT = URL+"index.php/Home/user/getabout";

    /**
	 * 提交反馈的接口
	 */
	public static final String URI_APPLY_FOR = URL+"pc/odcai/Home/Index/sendmails";

	/**
	 * 登陆页面的登陆接口
	 */
	public static final String URI_LOGIN = URL + "index.php/Home/user/checkcodenumber";
	/**
	 * Resolves to the same address as GETPASSWORD_URL and TABLEPASS. A server-side change to that
	 * action affects all three callers.
	 */
	public static final String URI_EXIT_LOGIN = URL + "index.php/Home/user/tablepass";

	public static final String EKITCHEN_PUSH_URL = URL + "index.php/Home/push/pushMessageToListcheck";
	public static final String GETTABLE_URL = URL + "index.php/Home/user/gettable";// 获取新桌号信息

    /**
     * Same address as URI_TABLECATEGORY_JIAOHAO. GETWAITER_URL below matches SHOWUSER, so
     * duplicates must be edited together if a path changes.
     */
    public static final String FLOORS_URL = URL + "index.php/Home/user/tablecategory";
    public static final String GETWAITER_URL = URL + "index.php/Home/user/showuser";
    public static final String GETPASSWORD_URL = URL + "index.php/Home/user/tablepass";



	/** 关于扫码下单 */
	public static final String GETDISHCATEGORY_URL = URL +"index.php/Home/user/dishcategory";
	public static final String GETALLDISH_URL = URL + "index.php/Home/user/allNewdish";
	public static final String GETABOUTS_URL = URL + "index.php/Home/user/getabouts";
	public static final String COMMITDIANPING_URL = URL + "index.php/Home/user/evaluate";
	public static final String SEARCHDISH_URL = URL + "index.php/Home/user/serarchdish";
	public static final String DISHGOODANDHOT_URL = URL + "index.php/Home/user/dishhot";
	public static final String DISHPRICE_URL = URL + "index.php/Home/user/dishprice";
	/**
	 * Identical string to SHOWCALL, declared further down.
	 */
	public static final String SHOWCALL_URL = URL + "index.php/Home/user/showcall";
	public static final String GETSERVICE_URL = URL + "index.php/Home/user/getservice";
	public static final String ORDER_URL = URL + "index.php/Home/user/order";
	public static final String GETNEWORDERS_URL = URL + "index.php/Home/user/getNeworders";
	public static final String SERVICEORDER_URL = URL + "index.php/Home/user/serviceorder";




	/**
	 * All these order and table endpoints depend on the same URL, so a wrong base address breaks
	 * every one at once.
	 */
	public static final String GETTABLECODE_URL = URL + "index.php/Home/user/gettablecode";// 获取二维码

	public static final String GETPAYCONDITION = URL + "index.php/Home/user/getpaycondition";
	/** 接口地址 */
	public static final String EXCHANGE_TABLE = URL + "index.php/Home/user/exchange_table";// 转台
	public static final String EMENUSTATUS = URL + "index.php/Home/user/emenustatus";// 二维码点餐字段接口
	public static final String ADDCUSTOMER_URL = URL + "index.php/Home/user/addcustomer";// 新客户登陆
    public static final String LOGIN_URL = URL + "index.php/Home/user/checkcustomer";

	/**
	 * These go to standalone scripts under "interface/" rather than through the "index.php/"
	 * routing used by most entries.
	 */
	public static final String USER_PHP = URL + "interface/user.php";// 新微信登录
	public static final String WECHATREGISTER_URL = URL + "interface/checkphone.php";

    public static final String EMENUOUT =  URL + "index.php/Home/user/emenuout";

	/**
	 * 发送邮箱
	 */
    public static final String	SENDMAILS = URL+"pc/odcai/Home/Index/sendmails";

	public static final String GETCOUNT  = URL + "index.php/Home/user/getcount";// 试用离线版接口地址


	/**
	 * The getgetuiCid action pairs with the push-related permission declared in Manifest.
	 */
	public static final String  GETGETUICID =  URL + "index.php/Home/user/getgetuiCid";

	public static final String  TABLESTATUS =  URL + "index.php/Home/user/tablestatus";
	public static final String UPDATETABLESTATUS = URL + "index.php/Home/user/updatetablestatus";


	//平板二维码微信和支付宝的请求
	public static final String WECHATPAYIMAGE = URL+"codepay/index.php/home/request";
	/**
	 * Payment-code requests use the "codepay/index.php/home/" prefix with lowercase "home", unlike
	 * the "Home" segment used elsewhere.
	 */
	public static final String ALIPAYIMAGE = URL+"codepay/index.php/home/requestzfb";

	//微信与支付宝的确认码付
	public static final String SURECODEPAY = URL+"index.php/home/Interface/sureCodePay";

	/**
	 * Differs from EKITCHEN_PUSH_URL only by the trailing "check" in the action name.
	 */
	public static final String PUSHMESSAGETOLIST = URL + "index.php/Home/push/pushMessageToList";

	//服务员收银端修改支付状态
	public static final String SETPAYSTATUS = URL + "index.php/home/Interface/setPayStatus";

	//开发票
	public static final String FAPIAO = URL + "index.php/Home/Tax/qrcodetax";

	//VIP支付
	public static final String GETDISCOUNT = URL + "index.php/Home/User/getdiscount";
	//VIP计次
	public static final String GETPAYMENT = URL + "index.php/Home/Payment/getpayment";
	//服务员收银端纸巾Item项
	public static final String SHOWSERVICE = URL + "index.php/Home/user/showservice";
	//顾客端请求是否已付
	public static final String GETNEWPAY = URL + "api/v2/bills";

	//勺子，餐具与纸巾的选择
	public static final String TABLEWARE = URL + "index.php/Home/ace/tableware";

	/** 合并订单 */
	public static final String MERGEORDER = URL + "index.php/Home/Interface/mergeOrder";
	/** 点餐退单接口 */
	public static final String RETURN_ORDER = URL + "index.php/Home/Interface/return_Order";
	/** 退单二维码接口 */
	public static final String PAY_URL = URL + "index.php/Home/user/pay";

	/** 查询优惠券并传递参数的接口*/
	public static final String GETCOUPONSTATU = URL + "index.php/Home/user/getcouponstatu";

	/** 查询积分与金额 */
	public static final String USESRINTEGRAL = URL + "index.php/Home/user/userintegral";



	public static final String SHOWCOMPANY = URL + "index.php/Home/user/showcompany";	//请求商家名字的借口（顾客端）
	public static final String BALANCE = URL + "index.php/Home/user/balance";				//请求顾客余额接口



	/**
	 * The recharge entries mix "codepay/" paths and "index.php/" paths. CODEPAYSUCC is the
	 * confirmation step after a code-based recharge request.
	 */
	public static final String REQUESTRECHARGE = URL+"codepay/index.php/home/Requestrecharge";//二维码包含订单号
	public static final String REQUESTZFBRECHARGE = URL+"codepay/index.php/home/Requestzfbrecharge";//二维码包含订单号
	public static final String CUSTOMRECHARGE = URL + "index.php/Home/user/customRecharge";		//顾客充值借口
	public static final String REQUESTCODECHARGE = URL+"codepay/index.php/home/Requestcodecharge";//密码充值
	public static final String CODEPAYSUCC = URL+"index.php/home/Interface/codePaySucc";//确认微信或者支付宝充值
	public static final String REQUESTCODE = URL + "codepay/index.php/home/Requestcode";			//微信与支付宝生成的码
	public static final String BALANCEPAY = URL + "index.php/Home/user/balancePay";				//余额支付借口
	public static final String COUNT_ZHIFU = URL + "index.php/Home/App/count_zhifu";				//选择计次支付时请求借口
	public static final String REPORTSTYLE = URL + "index.php/Home/user/reportStyle";
	public static final String GETCUSTOMER = URL + "index.php/Home/user/getcustomer";
	public static final String GETPADZHIFU = URL + "index.php/Home/App/pad_zhifu";
	public static final String GETBUSINESSHOURS = URL + "index.php/Home/App/app_office";

	/**
	 * Another standalone script under "interface/", bypassing index.php routing.
	 */
	public static final String PADTABLE = URL + "interface/pad_table.php";//平板接口回复给后台

	public static final String RETURNACCOUNT = URL + "index.php/Home/Interface/ReturnAccount";//退台借口

	public static final String QINGTAI = URL + "index.php/Home/user/qingtai";//平板端清台

	public static final String GETCHECKOUTORDER = URL + "index.php/Home/user/getcheckoutOrder";

	public static final String GETREDUNDREASON = URL + "index.php/Home/user/getredundReason";//请求退订故此类型

	public static final String CHECKOUTORDER = URL + "index.php/Home/user/checkoutOrder";

	public static final String REDUNDREASON = URL + "index.php/Home/user/redundReason";//平板端 申请退单原因接口

	public static final String SEARCHCODE = URL + "index.php/Home/Interface/searchCode";

	//PC端DIV显示平板对应的扫码平板端
	public static final String REQUEST = URL + "codepay/index.php/home/Request";
	public static final String REQUESTZFB = URL + "codepay/index.php/home/Requestzfb";
	/**
	 * Aliases REQUESTCODE and so holds the exact same string. This only works because REQUESTCODE
	 * is declared above; if it were declared after this line, the alias would capture null during
	 * class initialization.
	 */
	public static final String REQUESTWECHATANDZFB = REQUESTCODE;

	/**
	 * Ordering variants of the payment requests use a "diancan/" prefix instead of "codepay/".
	 */
	public static final String WECHATDIANCAN_REQUEST = URL + "diancan/index.php/home/Request";
	public static final String ALIPAYDIANCAN_REQUEST = URL + "diancan/index.php/home/Requestzfb";


	//订单结束，抽奖，调价格，称重等请求
	public static final String DOWNCUSTOMER = URL + "index.php/Home/user/downcustomer";
	/**
	 * Same address as SHOWSERVICE declared earlier.
	 */
	public static final String SHOWSERVICE_URL = URL + "index.php/Home/user/showservice";				//纸巾item项
	public static final String SHOWCALL = URL + "index.php/Home/user/showcall";				//需要服务的用户与已呼叫过的用户ID
	public static final String SERVICECALL = URL + "index.php/Home/user/servicecall";			//确认服务完毕后发送给服务端
	public static final String DELETECALL = URL + "index.php/Home/user/deletecall";			//移除请求服务的桌号
	public static final String SHOWUSER =  URL + "index.php/Home/user/showuser";            //服务员名字

	public static final String EVA =  URL + "index.php/Home/user/eva";            //服务员评分

	/**
	 * Per the existing comments, ADDSHOPUSERS takes a merchant ID and returns a name, while
	 * SEARCHUSER returns the ID from a scanned code.
	 */
	public static final String ADDSHOPUSERS =  URL + "index.php/Home/user/addshopusers";            //输入商家的ID后返回商家名称
	public static final String SEARCHUSER =  URL + "index.php/Home/user/searchuser";            //扫描二维码后返回商家ID

	public static final String EDIT =  URL + "index.php/Home/user/edit";            //添加桌号后，后台扫描实体店绑定的桌台表返回改表示正在营业的桌号

	public static final String TABLEPASS =  URL + "index.php/Home/user/tablepass";            //核对密码，点餐与服务


	/**实体店接口的起始地址*/
	public static final String ENTITYUSER = URL + "index.php/Home/Entity/EntityUser";

	/** 外卖接口 */

	public static final String SCOPEGETNEWORDERS = URL + "index.php/Home/Scope/getNeworders";

	/**
	 * The takeaway group all lives under the "index.php/Home/Scope/" controller.
	 */
	public static final String RECEIVERORDER = URL + "index.php/Home/Scope/receiveorder";

	public static final String CANCELORDER = URL + "index.php/Home/Scope/CancelOrder";

	public static final String DELETEDISH =  URL + "index.php/Home/Scope/deletedish";

	public static final String GETQRCODELIST = URL + "index.php/Home/Scope/getNewpay";

	public static final String CHANGESTATU = URL + "index.php/Home/Scope/changestatu";


	//美团对接
	public static final String CLASSIFICATION = URL + "index.php/Home/meituanSearch/classification";   //美团分类拉取

	/**
	 * Order listing goes through the "meituanSearch" controller, while cancellation below uses a
	 * different controller segment.
	 */
	public static final String GETWAIMAIALLORDER = URL + "index.php/Home/meituanSearch/allOrder";   //美团外卖所有订单

	public static final String WAIMAICANCELORDER = URL + "index.php/Home/meituan/cancelOrder";   //美团外卖取消订单

}

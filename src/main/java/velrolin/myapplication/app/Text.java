/*
 * Process-wide mutable settings and session data held in plain static fields. Any class can read
 * or overwrite them directly. They carry no synchronization or persistence, so values hold only
 * for the life of the process and start from the defaults shown here.
 */
package velrolin.myapplication.app;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import velrolin.myapplication.bluetooth.BluetoothService;
import velrolin.myapplication.gukeduan.entity.TableInfo;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.shouyinduan.entity.VipInfo;

public class Text {

	/** 当前的语言环境   0：中文 1：英文 2：繁体*/
	public static String LANGUAGE = "0";

	/** 屏幕的宽*/
	public static int wight = 0;

	/** 屏幕的高*/
	public static int height = 0;

	/** 是否要点击保存或者确定，如果不是点击，就把当前页面的数据保存起来*/
	public static int isStop = 0;

	/** 是否从橱房端过来*/
	public static int fromWhereToChuFangDuan = 0;

	/** 蓝牙地址 */
	public static String address = "";

	/**
	 * Starts empty, like address, until code elsewhere assigns it.
	 */
	public static  String mac = "";
	/** 蓝牙设备名 */
	public static String bluetoothName = "";
	/** 蓝牙连接工具类 */
	public static BluetoothService service;

	/**
	 * Stays null until assigned, so users must check it before applying it to a view.
	 */
	public static Typeface tf;

	/** 语言环境*/
	public static String language = "zh";

	/** 新的语言环境 （webView）*/
	public static String LANGUAGE_NEW = "zh-CN";

	/**
	 * 微信二维码上传的company_id
	 */
	public static String uriCompanyId = "174";
	/**
	 * 橱房端用来传suo_id的company_id
	 */
	public static String houchu_company_id = "174";
	/**
	 * 叫号机用来传Casher的company_id
	 */
	public static String jiaohao_company_id = "174";
	/*
	 * 客户端用来做一个扫码判断是否是线下版与二线版
	 */
	public static String kehu_company_id = "174";
	/*
	 * 餐桌号
	 */
	public static String table_id = "";
	/*
	 * 顾客端扫码后保存数据的字段
	 */
	public static List<DishInfo> dishInfos = new ArrayList<DishInfo>();
	/**
	 * Like most string fields here, it starts as "" rather than null, so an empty check is what
	 * distinguishes an unset value.
	 */
	public static String count = "";
	public static String wariter = "";
	/** 餐桌编号*/
	public static String code = "";
	/**用来放置点完菜所有菜品信息的Arraylist
	 */
	public static List<TableInfo> tableInfos = new ArrayList<TableInfo>();
	/**
	 * The five company-id fields above share one default but are independent, so setting one
	 * leaves the others unchanged.
	 */
	public static String cid = "";
	public static String tableNumber = "";
	/** ePOS机器中使用的公司company_id*/
	public static String ePos_company_id = "174";
	/**是否是微信的回调**/
	public static int isComeFromWechatLogin = 0;
	/** ePos是在商家还是在会员端*/
	public static String isFromWhereToSetting = "";
	public static String totalPayable = "";
	/**是否点击０元支付*/
	public static int isCheckedGoToZero = 0;
	/**收式员号*/
	public static String cashierName = "";
	/**具体收银员ID**/
	public static  String userid = "";
	/**反算与退单的数据集**/
	public static String reverseChckoutAndRefound = "";

	/**判断开启设置中的哪一个**/
	public static int isCheckedWhichOpenShopSetting = 0;

	/**是否需要密码**/
	public static int needOrNotPassword = 0;
	/**货币**/
	public static int whichKindOfCurrency = 0;
	/**开桌密码**/
	public static String openTablePass = "";

	public static String epos_shopId = "";

	/**是否要开桌密码**/
	public static int isNeedTablePass = 0;
	/**判断早中晚餐**/
	public static int isDinnerOrSnack = 1;

	/**默认的折扣原因**/
	public static String discountReason = "默认没有原因";

	/**
	 * Must be kept paired with currencyText, since nothing here syncs the code and its symbol.
	 */
	public static String currency = "CNY";

	public static String currencyText = "￥";

	/**余额支付是否从圆形页面过来的**/
	public static int isShowContentInCircle = 0;

	/**五个方案 */
	public static String optionOne = "";

	public static String optionTwo = "";

	public static String optionThree = "";

	public static String optionFour = "";

	public static String optionFive = "";

	public static  int comFromMyOrder = 0;

	public static int isCheckedInvoice = 0;

	/**
	 * Null until a member is loaded, so readers must check it before use.
	 */
	public static VipInfo vipInfo;

	public static boolean isNewOrder = false;

	/**
	 * An int flag starting at 0, like the other int switches in this class.
	 */
	public static int payOrder = 0;

}

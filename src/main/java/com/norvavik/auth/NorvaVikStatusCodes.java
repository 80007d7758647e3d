/*
 * Maps numeric status codes to Chinese message text, with one Integer constant per code plus a
 * lookup table. The static initializer fills a HashMap from those constants once, when the class
 * is first initialized. It then publishes the map as an unmodifiable view in CODE_MESSAGE, and
 * getMessage is only a lookup into that view. The constants must be declared above the static
 * block, because Integer fields are initialized in textual order and the block reads them. No
 * instance is ever created; callers use the static members directly.
 */
package com.norvavik.auth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 超级狗错误码常量
 */
public abstract class NorvaVikStatusCodes {

	/**
	 * 返回码映射信息
	 */
	public static final Map<Integer, String> CODE_MESSAGE;

	/**
	 * 请求已成功完成
	 */
	public static final Integer DOG_STATUS_OK = 0;
	/**
	 * 请求超出数据文件的范围
	 */
	public static final Integer DOG_MEM_RANGE = 1;
	/**
	 * 系统内存不足
	 */
	public static final Integer DOG_INSUF_MEM = 3;
	/**
	 * 打开的登录会话数目过多
	 */
	public static final Integer DOG_TMOF = 4;
	/**
	 * 访问被拒绝
	 */
	public static final Integer DOG_ACCESS_DENIED = 5;
	/**
	 * 未找到所需的超级狗
	 */
	public static final Integer DOG_NOT_FOUND = 7;
	/**
	 * 加密/解密的数据长度太短
	 */
	public static final Integer DOG_TOO_SHORT = 8;
	/**
	 * 输入函数的句柄无效
	 */
	public static final Integer DOG_INV_HND = 9;
	/**
	 * 无法识别文件标识符
	 */
	public static final Integer DOG_INV_FILEID = 10;
	/**
	 * 无效的 XML 格式
	 */
	public static final Integer DOG_INV_FORMAT = 15;
	/**
	 * 当前会话环境不支持的功能
	 */
	public static final Integer DOG_REQ_NOT_SUPP = 16;
	/**
	 * 无效的升级内容
	 */
	public static final Integer DOG_INV_UPDATE_OBJ = 17;
	/**
	 * 未找到待升级的超级狗
	 */
	public static final Integer DOG_KEYID_NOT_FOUND = 18;
	/**
	 * 未找到所需的 XML 标记，或者二进制数据的内容已丢失或无效
	 */
	public static final Integer DOG_INV_UPDATE_DATA = 19;
	/**
	 * 该超级狗不支持升级请求
	 */
	public static final Integer DOG_INV_UPDATE_NOTSUPP = 20;
	/**
	 * 升级计数器设置不正确
	 */
	public static final Integer DOG_INV_UPDATE_CNTR = 21;
	/**
	 * 输入的开发商代码无效
	 */
	public static final Integer DOG_INV_VCODE = 22;
	/**
	 * 输入的时间值超出被支持的数值范围
	 */
	public static final Integer DOG_INV_TIME = 24;
	/**
	 * 升级要求回执数据，但输入参数ack_data 为 NULL
	 */
	public static final Integer DOG_NO_ACK_SPACE = 26;
	/**
	 * 程序在终端服务器上运行
	 */
	public static final Integer DOG_TS_DETECTED = 27;
	/**
	 * V2C 文件中使用了未知算法
	 */
	public static final Integer DOG_UNKNOWN_ALG = 29;
	/**
	 * 签名验证失败
	 */
	public static final Integer DOG_INV_SIG = 30;
	/**
	 * 特征不可用
	 */
	public static final Integer DOG_FEATURE_NOT_FOUND = 31;
	/**
	 * API 和超级狗运行环境（License Manager）通讯错误
	 */
	public static final Integer DOG_LOCAL_COMM_ERR = 33;
	/**
	 * API 不识别开发商代码
	 */
	public static final Integer DOG_UNKNOWN_VCODE = 34;
	/**
	 * 无效的 XML 格式
	 */
	public static final Integer DOG_INV_SPEC = 35;
	/**
	 * 无效的 XML 范围
	 */
	public static final Integer DOG_INV_SCOPE = 36;
	/**
	 * 当前连接的超级狗数目过多
	 */
	public static final Integer DOG_TOO_MANY_KEYS = 37;
	/**
	 * 会话被中断
	 */
	public static final Integer DOG_BROKEN_SESSION = 39;
	/**
	 * 特征已失效
	 */
	public static final Integer DOG_FEATURE_EXPIRED = 41;
	/**
	 * 超级狗的运行环境版本太旧
	 */
	public static final Integer DOG_OLD_LM = 42;
	/**
	 * 与超级狗通讯中出现 USB 通信错误
	 */
	public static final Integer DOG_DEVICE_ERR = 43;
	/**
	 * 系统时钟已被篡改
	 */
	public static final Integer DOG_TIME_ERR = 45;
	/**
	 * 安全通道中发生了通信错误
	 */
	public static final Integer DOG_SCHAN_ERR = 46;
	/**
	 * 超级狗软许可数据被破坏
	 */
	public static final Integer DOG_STORAGE_CORRUPT = 47;
	/**
	 * 不能找到与范围匹配的特征
	 */
	public static final Integer DOG_SCOPE_RESULTS_EMPTY = 50;
	/**
	 * 超级狗软许可与设备不匹配
	 */
	public static final Integer DOG_HARDWARE_MODIFIED = 52;
	/**
	 * 文件中的升级计数器的数值小于超级狗中的升级计数器的数值，不允许安装 V2C文件
	 */
	public static final Integer DOG_UPDATE_TOO_OLD = 54;
	/**
	 * 文件中的升级计数器的数值大于超级狗中的升级计数器的数值，不允许安装 V2C文件
	 */
	public static final Integer DOG_UPDATE_TOO_NEW = 55;
	/**
	 * 发现克隆的超级狗软许可
	 */
	public static final Integer DOG_CLONE_DETECTED = 64;
	/**
	 * 已经使用过当前的超级狗升级文件
	 */
	public static final Integer DOG_UPDATE_ALREADY_ADDED = 65;
	/**
	 * 超级狗安全存储 ID 与当前应用程序不匹配
	 */
	public static final Integer DOG_SECURE_STORE_ID_MISMATCH = 78;
	/**
	 * 未找到 API 的动态库
	 */
	public static final Integer DOG_NO_API_DYLIB = 400;
	/**
	 * API 的动态库无效
	 */
	public static final Integer DOG_INVALID_API_DYLIB = 401;
	/**
	 * 对象的初始化不正确
	 */
	public static final Integer DOG_INVALID_OBJECT = 500;
	/**
	 * 无效的函数参数
	 */
	public static final Integer DOG_INVALID_PARAMETER = 501;
	/**
	 * 两次登录到同一对象
	 */
	public static final Integer DOG_ALREADY_LOGGED_IN = 502;
	/**
	 * 从同一对象注销两次
	 */
	public static final Integer DOG_ALREADY_LOGGED_OUT = 503;
	/**
	 * 系统或平台的使用不正确
	 */
	public static final Integer DOG_OPERATION_FAILED = 525;
	/**
	 * 未实施所请求的功能
	 */
	public static final Integer DOG_NOT_IMPL = 698;
	/**
	 * API 中内部错误
	 */
	public static final Integer DOG_INT_ERR = 699;
	/**
	 * 参数为空
	 */
	public static final Integer DOGAUTH_ERR_PARAM_NULL = 802;
	/**
	 * 认证代码长度不正确
	 */
	public static final Integer DOGAUTH_ERR_AUTHCODE_LEN = 803;
	/**
	 * 未登录
	 */
	public static final Integer DOGAUTH_ERR_NOT_LOGIN = 804;
	/**
	 * 口令长度不正确
	 */
	public static final Integer DOGAUTH_ERR_PIN_LEN = 810;
	/**
	 * 参数长度不正确
	 */
	public static final Integer DOGAUTH_ERR_PARAM_LEN = 811;
	/**
	 * 用户数据长度不正确
	 */
	public static final Integer DOGAUTH_ERR_USERDATA_LEN = 812;
	/**
	 * 用户名长度不正确
	 */
	public static final Integer DOGAUTH_ERR_USERNAME_LEN = 813;
	/**
	 * 认证因子长度不正确
	 */
	public static final Integer DOGAUTH_ERR_FACTOR_LEN = 814;
	/**
	 * 超级狗ID长度不正确
	 */
	public static final Integer DOGAUTH_ERR_DOGID_LEN = 815;
	/**
	 * 请先验证管理员口令
	 */
	public static final Integer DOGAUTH_SO_PIN_NOTVERIFY = 821;
	/**
	 * 请先验证用户口令
	 */
	public static final Integer DOGAUTH_PIN_NOTVERIFY = 822;
	/**
	 * 缓冲区长度不足
	 */
	public static final Integer DOGAUTH_LEN_TOO_SHORT = 823;
	/**
	 * 认证动态库初始化失败
	 */
	public static final Integer DOGAUTH_INIT_FAILED = 824;
	/**
	 * 用户口令被锁定
	 */
	public static final Integer DOGAUTH_ERR_PIN_LOCKED = 825;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_01 = 831;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_02 = 832;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_03 = 833;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_04 = 834;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_05 = 835;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_06 = 836;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_07 = 837;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_08 = 838;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_09 = 839;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_10 = 840;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_11 = 841;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_12 = 842;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_13 = 843;
	/**
	 * 验证用户口令失败
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_14 = 844;
	/**
	 * 验证用户口令失败，用户口令被锁定
	 */
	public static final Integer DOGAUTH_VERIFY_PIN_FAILED_15 = 845;
	/**
	 * 打开或读取文件失败
	 */
	public static final Integer DOGAUTH_LOAD_FILE_FAILED = 871;
	/**
	 * 打开或写入文件失败
	 */
	public static final Integer DOGAUTH_STORE_FILE_FAILED = 872;
	/**
	 * C2V 文件代表的超级狗不是用于认证用途
	 */
	public static final Integer DOGAUTH_DOG_NOT_FOR_AUTH = 873;
	/**
	 * 认证失败
	 */
	public static final Integer DOGAUTH_AUTHENTICATE_FAILED = 901;
	/**
	 * 生成挑战数据失败
	 */
	public static final Integer DOGAUTH_GEN_CHALLENGE_STR_FAILED = 902;
	/**
	 * 用户名包含不支持的字符
	 */
	public static final Integer DOGAUTH_ERR_CHARACTER_IN_NAME = 903;
	/**
	 * 请输入口令
	 */
	public static final Integer DOGAUTH_ERR_EMPTY_PIN = 904;
	/**
	 * 口令长度须在 6-16 字节之间
	 */
	public static final Integer DOGAUTH_ERR_PIN_LENGTH = 905;
	/**
	 * 口令包含不支持的字符
	 */
	public static final Integer DOGAUTH_ERR_CHARACTER_IN_PIN = 906;
	/**
	 * 请输入用户名
	 */
	public static final Integer DOGAUTH_ERR_EMPTY_NAME = 907;
	/**
	 * 请再次输入口令
	 */
	public static final Integer DOGAUTH_ERR_EMPTY_CONFIRM_PIN = 908;
	/**
	 * 口令长度须在 6-16 字节之间
	 */
	public static final Integer DOGAUTH_ERR_PIN_LENGTH_1 = 909;
	/**
	 * 口令包含不支持的字符
	 */
	public static final Integer DOGAUTH_ERR_CHARACTER_IN_PIN_1 = 910;
	/**
	 * 口令和确认口令不一致
	 */
	public static final Integer DOGAUTH_PIN_AND_CONFIRM_PIN_MISMATCH = 911;
	/**
	 * 请输入当前口令
	 */
	public static final Integer DOGAUTH_ERR_EMPTY_OLD_PIN = 912;
	/**
	 * 请输入新口令
	 */
	public static final Integer DOGAUTH_ERR_EMPTY_NEW_PIN = 913;
	/**
	 * 用户名长度须在 1-32 字节之间
	 */
	public static final Integer DOGAUTH_ERR_NAME_LENGTH = 914;
	/**
	 * 此超级狗已经注册过，不支持再次注册
	 */
	public static final Integer DOGAUTH_ALREADY_REGISTERED = 915;
	/**
	 * 在 java.library.path 指定的文件夹找不到  dog_auth_srv 库文件
	 */
	public static final Integer DOGAUTH_LOAD_LIBRARY_FAILED = 916;
	/**
	 * 获取挑战数据失败
	 */
	public static final Integer DOGAUTH_GET_CHALLENGE_STR_FAILED_1 = 917;
	/**
	 * 获取挑战数据失败
	 */
	public static final Integer DOGAUTH_GET_CHALLENGE_STR_FAILED_2 = 918;
	/**
	 * 找不到会话文件，请确认会话文件夹已  经正确创建和设置
	 */
	public static final Integer DOGAUTH_GET_SESSION_FILE_FAILED = 919;
	/**
	 * 加载动态库失败：dog_auth_srv_php.dll，  请确认配置文件已经正确设置
	 */
	public static final Integer DOGAUTH_LOAD_PHP_LIBRARY_FAILED = 920;

	static {
		// The map is filled as a plain HashMap and only then wrapped, because the unmodifiable
		// view at the end rejects put. Keys are compared with equals, so a lookup with any Integer
		// of the same value, whether boxed or autoboxed, finds its entry. This holds even for
		// values outside the Integer cache range, such as the 400 to 920 codes, which lie above
		// 127.
		Map<Integer, String> map = new HashMap<>();
		// Each constant read here is an Integer field rather than a compile-time constant, so it
		// is set in textual order and holds its value only because its declaration sits above this
		// block. One declared below would still be null here, and its text would go under a null
		// key. All keys in these puts are distinct, so no put overwrites another; the table ends
		// with 103 entries, 51 here and 52 in the DOGAUTH_ block.
		map.put(DOG_STATUS_OK, "请求已成功完成");
		map.put(DOG_MEM_RANGE, "请求超出数据文件的范围");
		map.put(DOG_INSUF_MEM, "系统内存不足");
		map.put(DOG_TMOF, "打开的登录会话数目过多");
		map.put(DOG_ACCESS_DENIED, "访问被拒绝");
		map.put(DOG_NOT_FOUND, "未找到所需的超级狗");
		map.put(DOG_TOO_SHORT, "加密/解密的数据长度太短");
		map.put(DOG_INV_HND, "输入函数的句柄无效");
		map.put(DOG_INV_FILEID, "无法识别文件标识符");
		// Code 15 and code 35 (DOG_INV_SPEC, below) carry the same text, so a message cannot be
		// mapped back to a single code.
		map.put(DOG_INV_FORMAT, "无效的 XML 格式");
		map.put(DOG_REQ_NOT_SUPP, "当前会话环境不支持的功能");
		map.put(DOG_INV_UPDATE_OBJ, "无效的升级内容");
		map.put(DOG_KEYID_NOT_FOUND, "未找到待升级的超级狗");
		map.put(DOG_INV_UPDATE_DATA, "未找到所需的 XML 标记，或者二进制数据的内容已丢失或无效");
		map.put(DOG_INV_UPDATE_NOTSUPP, "该超级狗不支持升级请求");
		map.put(DOG_INV_UPDATE_CNTR, "升级计数器设置不正确");
		map.put(DOG_INV_VCODE, "输入的开发商代码无效");
		map.put(DOG_INV_TIME, "输入的时间值超出被支持的数值范围");
		map.put(DOG_NO_ACK_SPACE, "升级要求回执数据，但输入参数ack_data 为 NULL");
		map.put(DOG_TS_DETECTED, "程序在终端服务器上运行");
		map.put(DOG_UNKNOWN_ALG, "V2C 文件中使用了未知算法");
		map.put(DOG_INV_SIG, "签名验证失败");
		map.put(DOG_FEATURE_NOT_FOUND, "特征不可用");
		map.put(DOG_LOCAL_COMM_ERR, "API 和超级狗运行环境（License Manager）通讯错误");
		map.put(DOG_UNKNOWN_VCODE, "API 不识别开发商代码");
		map.put(DOG_INV_SPEC, "无效的 XML 格式");
		map.put(DOG_INV_SCOPE, "无效的 XML 范围");
		map.put(DOG_TOO_MANY_KEYS, "当前连接的超级狗数目过多");
		map.put(DOG_BROKEN_SESSION, "会话被中断");
		map.put(DOG_FEATURE_EXPIRED, "特征已失效");
		map.put(DOG_OLD_LM, "超级狗的运行环境版本太旧");
		map.put(DOG_DEVICE_ERR, "与超级狗通讯中出现 USB 通信错误");
		map.put(DOG_TIME_ERR, "系统时钟已被篡改");
		map.put(DOG_SCHAN_ERR, "安全通道中发生了通信错误");
		map.put(DOG_STORAGE_CORRUPT, "超级狗软许可数据被破坏");
		map.put(DOG_SCOPE_RESULTS_EMPTY, "不能找到与范围匹配的特征");
		map.put(DOG_HARDWARE_MODIFIED, "超级狗软许可与设备不匹配");
		map.put(DOG_UPDATE_TOO_OLD, "文件中的升级计数器的数值小于超级狗中的升级计数器的数值，不允许安装 V2C文件");
		map.put(DOG_UPDATE_TOO_NEW, "文件中的升级计数器的数值大于超级狗中的升级计数器的数值，不允许安装 V2C文件");
		map.put(DOG_CLONE_DETECTED, "发现克隆的超级狗软许可");
		map.put(DOG_UPDATE_ALREADY_ADDED, "已经使用过当前的超级狗升级文件");
		map.put(DOG_SECURE_STORE_ID_MISMATCH, "超级狗安全存储 ID 与当前应用程序不匹配");
		// The codes jump from 78 to 400 here and from 699 to 802 further down. Any value in such a
		// gap, or between listed codes such as 2 or 6, has no entry, and getMessage returns null
		// for it.
		map.put(DOG_NO_API_DYLIB, "未找到 API 的动态库");
		map.put(DOG_INVALID_API_DYLIB, "API 的动态库无效");
		map.put(DOG_INVALID_OBJECT, "对象的初始化不正确");
		map.put(DOG_INVALID_PARAMETER, "无效的函数参数");
		map.put(DOG_ALREADY_LOGGED_IN, "两次登录到同一对象");
		map.put(DOG_ALREADY_LOGGED_OUT, "从同一对象注销两次");
		map.put(DOG_OPERATION_FAILED, "系统或平台的使用不正确");
		map.put(DOG_NOT_IMPL, "未实施所请求的功能");
		// A constant added to the class needs its own put in this block, or getMessage returns
		// null for it.
		map.put(DOG_INT_ERR, "API 中内部错误");

		// The DOGAUTH_ codes start at 802; keeping them in a separate block makes no difference to
		// the map, since HashMap keeps no insertion order.
		map.put(DOGAUTH_ERR_PARAM_NULL, "参数为空");
		map.put(DOGAUTH_ERR_AUTHCODE_LEN, "认证代码长度不正确");
		// The stored text here differs from the constant's own Javadoc text, and getMessage
		// returns this stored text, not the Javadoc wording.
		map.put(DOGAUTH_ERR_NOT_LOGIN, "请先登录");
		map.put(DOGAUTH_ERR_PIN_LEN, "口令长度不正确");
		map.put(DOGAUTH_ERR_PARAM_LEN, "参数长度不正确");
		map.put(DOGAUTH_ERR_USERDATA_LEN, "用户数据长度不正确");
		map.put(DOGAUTH_ERR_USERNAME_LEN, "用户名长度不正确");
		map.put(DOGAUTH_ERR_FACTOR_LEN, "认证因子长度不正确");
		map.put(DOGAUTH_ERR_DOGID_LEN, "超级狗 ID 长度不正确");
		map.put(DOGAUTH_SO_PIN_NOTVERIFY, "请先验证管理员口令");
		map.put(DOGAUTH_PIN_NOTVERIFY, "请先验证用户口令");
		map.put(DOGAUTH_LEN_TOO_SHORT, "缓冲区长度不足");
		map.put(DOGAUTH_INIT_FAILED, "认证动态库初始化失败");
		map.put(DOGAUTH_ERR_PIN_LOCKED, "用户口令被锁定");
		// For codes 831 to 845, the text carries a cumulative count of failed PIN checks equal to
		// the code minus 830. For example, 833 gives a count of 3, and 845 gives 15, whose text
		// also reports the user PIN as locked. The constants' Javadoc omits the count, so only
		// this map shows it.
		map.put(DOGAUTH_VERIFY_PIN_FAILED_01, "验证用户口令失败（累计：1 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_02, "验证用户口令失败（累计：2 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_03, "验证用户口令失败（累计：3 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_04, "验证用户口令失败（累计：4 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_05, "验证用户口令失败（累计：5 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_06, "验证用户口令失败（累计：6 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_07, "验证用户口令失败（累计：7 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_08, "验证用户口令失败（累计：8 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_09, "验证用户口令失败（累计：9 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_10, "验证用户口令失败（累计：10 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_11, "验证用户口令失败（累计：11 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_12, "验证用户口令失败（累计：12 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_13, "验证用户口令失败（累计：13 次）");
		map.put(DOGAUTH_VERIFY_PIN_FAILED_14, "验证用户口令失败（累计：14 次）");
		// Only this count, 15, adds the locked notice; DOGAUTH_ERR_PIN_LOCKED (825) is a separate
		// code with its own text.
		map.put(DOGAUTH_VERIFY_PIN_FAILED_15, "验证用户口令失败（累计：15 次），用  户口令被锁定");
		map.put(DOGAUTH_LOAD_FILE_FAILED, "打开或读取文件失败");
		map.put(DOGAUTH_STORE_FILE_FAILED, "打开或写入文件失败");
		map.put(DOGAUTH_DOG_NOT_FOR_AUTH, "C2V 文件代表的超级狗不是用于认证用途");
		map.put(DOGAUTH_AUTHENTICATE_FAILED, "认证失败");
		map.put(DOGAUTH_GEN_CHALLENGE_STR_FAILED, "生成挑战数据失败");
		map.put(DOGAUTH_ERR_CHARACTER_IN_NAME, "用户名包含不支持的字符");
		map.put(DOGAUTH_ERR_EMPTY_PIN, "请输入口令");
		// Codes 905 and 909 share this length text, as do 906 and 910 below, so callers that need
		// to tell them apart must keep the code, not the message.
		map.put(DOGAUTH_ERR_PIN_LENGTH, "口令长度须在 6-16 字节之间");
		map.put(DOGAUTH_ERR_CHARACTER_IN_PIN, "口令包含不支持的字符");
		map.put(DOGAUTH_ERR_EMPTY_NAME, "请输入用户名");
		map.put(DOGAUTH_ERR_EMPTY_CONFIRM_PIN, "请再次输入口令");
		map.put(DOGAUTH_ERR_PIN_LENGTH_1, "口令长度须在 6-16 字节之间");
		map.put(DOGAUTH_ERR_CHARACTER_IN_PIN_1, "口令包含不支持的字符");
		map.put(DOGAUTH_PIN_AND_CONFIRM_PIN_MISMATCH, "口令和确认口令不一致");
		map.put(DOGAUTH_ERR_EMPTY_OLD_PIN, "请输入当前口令");
		map.put(DOGAUTH_ERR_EMPTY_NEW_PIN, "请输入新口令");
		map.put(DOGAUTH_ERR_NAME_LENGTH, "用户名长度须在 1-32 字节之间");
		map.put(DOGAUTH_ALREADY_REGISTERED, "此超级狗已经注册过，不支持再次注册");
		map.put(DOGAUTH_LOAD_LIBRARY_FAILED, "在 java.library.path 指定的文件夹找不到  dog_auth_srv 库文件");
		// Codes 917 and 918 also share one text.
		map.put(DOGAUTH_GET_CHALLENGE_STR_FAILED_1, "获取挑战数据失败");
		map.put(DOGAUTH_GET_CHALLENGE_STR_FAILED_2, "获取挑战数据失败");
		map.put(DOGAUTH_GET_SESSION_FILE_FAILED, "找不到会话文件，请确认会话文件夹已  经正确创建和设置");
		map.put(DOGAUTH_LOAD_PHP_LIBRARY_FAILED, "加载动态库失败：dog_auth_srv_php.dll，  请确认配置文件已经正确设置");

		// The HashMap is wrapped rather than copied. No other code holds the local map after this
		// point, so the table cannot change, and put, remove or clear through CODE_MESSAGE throw
		// UnsupportedOperationException.
		CODE_MESSAGE = Collections.unmodifiableMap(map);
	}

	/**
	 * A private constructor together with abstract keeps the class from being instantiated and
	 * from being subclassed outside its own body, so it serves only as a holder of static members.
	 */
	private NorvaVikStatusCodes() {
	}

	/**
	 * Returns the message for code, or null when code has no entry. For example, getMessage(833)
	 * yields the third-failure text and getMessage(2) yields null. A null argument also yields
	 * null, because no put uses a null key while every constant is declared above the static
	 * block.
	 */
	public static String getMessage(Integer code) {
		// An int argument is autoboxed to Integer, and unknown values raise no exception, so
		// callers that print or concatenate the result see null for unmapped codes.
		return CODE_MESSAGE.get(code);
	}
}

package mm.sms.purchasesdk.ui;

import android.content.Context;
import android.os.Handler;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.PurchaseListener;
import mm.sms.purchasesdk.data.BillingInfo;
import mm.sms.purchasesdk.data.PayInfo;
import mm.sms.purchasesdk.utils.SdkGlobal;

/**
 * Owns the purchase SDK's dialogs. Every show method except showPayDialog builds a new dialog each
 * time; the pay dialog is built once and reused.
 */
public class DialogManager {

	private final String TAG = "DialogManager";

	private final String emptyString = "";

	private LayoutLoader layoutLoader;
	/**
	 * context
	 */
	private Context mContext;
	private Handler handler;
	private Handler uiHandler;
	private PurchaseListener purchaseListener;
	private BillingInfo billingInfo;

	public Handler getHandler() {
		return handler;
	}

	public PurchaseListener getPurchaseListener() {
		return purchaseListener;
	}

	public void setBillingInfo(BillingInfo billingInfo) {
		this.billingInfo = billingInfo;
	}

	public Handler getUiHandler() {
		return uiHandler;
	}

	public BillingInfo getBillingInfo() {
		return billingInfo;
	}

	/**
	 * 支付状选择对话框
	 */
	private PayDialog payDialog;
	private ResultDialog resultDialog;
	/**
	 * 矫正支付框
	 */
	private OtherPayDialog otherPayDialog;
	/**
	 * 支付宝快捷支付框
	 */
	private AlipayDialog alipayDialog;

	private ProgressDialog progressDialog;

	private PayInfo payInfo;

	public DialogManager(Context context) {
		layoutLoader = new LayoutLoader(context);
		mContext = context;
		// The type argument is ignored. The default layout set and style are always used.
		initLayout(1);
	}

	public void initLayout(int type) {
		LayoutIds.init(LayoutIds.DEFAULT_SET, LayoutIds.DEFAULT_STYLE);
	}

	public void setUiHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
	}

	/**
	 * code is a PurchaseCode. Only 1000, 1001 and 1214 get the success layout; any other
	 * value, including unknown ones, gets the failure layout.
	 */
	public void showResultDialog(int code) {

		PayInfo pay = new PayInfo();
		FieldItem result = new FieldItem();
		result.key = "Result";
		result.label = "结果：";
		FieldItem message = new FieldItem();
		message.key = "ResultMSG";
		message.label = "结果信息：";
		DialogLayout layoutImpl = null;
		if (code != PurchaseCode.ORDER_OK && code != 1214 && code != 1000) {
			layoutImpl = layoutLoader.load(LayoutIds.RESULT_FAILURE);
			result.mValue = SdkGlobal.getResultText() + "";
			message.mValue = PurchaseCode
					.getDescription(code) + "";
		} else {
			layoutImpl = layoutLoader.load(LayoutIds.RESULT_SUCCESS);
			result.mValue = "购买成功！更多好玩游戏\n请访问  games.example ";
			message.mValue = PurchaseCode
					.getDescription(code) + "";
		}

		// Replaces the context passed to the constructor with the one held by SdkGlobal.
		mContext = SdkGlobal.getContext();
		// A layout height or width of MATCH_PARENT picks the constructor with android.R.style.Theme.
		// Otherwise the constructor without a theme is used.
		if (layoutImpl.getHeight() == MATCH_PARENT || layoutImpl.getWidth() == MATCH_PARENT) {
			/**
			 * 初始化dialog对象
			 */
			resultDialog = new ResultDialog(mContext,
					layoutImpl, android.R.style.Theme, this);
		} else {
			/**
			 * 初始化dialog对象
			 */
			resultDialog = new ResultDialog(mContext,
					layoutImpl, this);
		}
		// The keys are added in this order, so the Result row comes before ResultMSG.
		pay.addKey(result.key);
		pay.put(result.key, result);
		pay.addKey(message.key);
		pay.put(message.key, message);
		resultDialog.setData(pay.getItems());
		/**
		 * 显示结果对话框
		 */
		resultDialog.show();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setPurchaseListener(PurchaseListener listener) {
		this.purchaseListener = listener;
	}

	/**
	 * 显示支付方式选择对话框
	 */
	public void showPayDialog() {
		/**
		 * 加载支付方式选择对话框布局
		 */
		DialogLayout layoutImpl = layoutLoader.load(LayoutIds.PAY);
		// Billing data is loaded only when the dialog is first built or while it is visible. A
		// hidden, reused dialog is shown again with the data it already had.
		if (payDialog == null) {
			/**
			 * 实例化支付选择对话框
			 */
			if (layoutImpl.getHeight() == MATCH_PARENT || layoutImpl.getWidth() == MATCH_PARENT) {
				/**
				 * 初始化dialog对象
				 */
				payDialog = new PayDialog(mContext,
						layoutImpl, android.R.style.Theme, this);
			} else {
				/**
				 * 初始化dialog对象
				 */
				payDialog = new PayDialog(mContext,
						layoutImpl, this);
			}
			if (billingInfo != null && billingInfo.getPayInfo() != null) {
				payInfo = this.billingInfo.getPayInfo();
				payDialog.setData(payInfo.getItems());
			}
		} else {
			/**
			 * 已在显示时只更新内容
			 */
			if (payDialog.isShowing()) {
				if (billingInfo != null && billingInfo.getPayInfo() != null) {
					payInfo = this.billingInfo.getPayInfo();
					payDialog.setData(payInfo.getItems());
				}
				// Returning here keeps show from being called on a dialog that is already visible.
				return;
			}
		}
		payDialog.show();
	}

	/**
	 * 显示正在加载对话框
	 */
	public void showProgressDialog() {
		DialogLayout layoutImpl = layoutLoader.load(LayoutIds.PROGRESS);
		// The progress dialog is rebuilt on every call. A previous one that is still visible is
		// not dismissed first.
		mContext = SdkGlobal.getContext();
		if (layoutImpl.getHeight() == MATCH_PARENT || layoutImpl.getWidth() == MATCH_PARENT) {
			/**
			 * 初始化dialog对象
			 */
			progressDialog = new ProgressDialog(mContext,
					layoutImpl, android.R.style.Theme, this);
		} else {
			progressDialog = new ProgressDialog(mContext,
					layoutImpl, this);
		}
		progressDialog.show();
	}

	/**
	 * 显示其他支付方式选择对话框
	 */
	public void showOtherPayDialog() {
		mContext = SdkGlobal.getContext();
		/**
		 * 加载矫正支付框布局
		 */
		DialogLayout layoutImpl = layoutLoader.load(LayoutIds.OTHER_PAY);

		/**
		 * 实例化矫正支付框
		 */
		if (layoutImpl.getHeight() == MATCH_PARENT || layoutImpl.getWidth() == MATCH_PARENT) {
			/**
			 * 初始化dialog对象
			 */
			otherPayDialog = new OtherPayDialog(mContext,
					layoutImpl, android.R.style.Theme, this);
		} else {
			otherPayDialog = new OtherPayDialog(mContext,
					layoutImpl, this);
		}

		if (billingInfo != null && billingInfo.getPayInfo() != null) {
			payInfo = this.billingInfo.getPayInfo();
			otherPayDialog.setData(payInfo.getItems());
		}
		otherPayDialog.show();

	}

	public void showAlipayDialog() {
		mContext = SdkGlobal.getContext();
		/**
		 * 加载支付宝快捷支付框
		 */
		DialogLayout layoutImpl = layoutLoader.load(LayoutIds.ALIPAY);
		if (layoutImpl.getHeight() == MATCH_PARENT || layoutImpl.getWidth() == MATCH_PARENT) {
			/**
			 * 初始化dialog对象
			 */
			alipayDialog = new AlipayDialog(mContext,
					layoutImpl, android.R.style.Theme, this);
		} else {
			alipayDialog = new AlipayDialog(mContext,
					layoutImpl, this);
		}
		// There is no null check here, unlike showPayDialog and showOtherPayDialog. billingInfo
		// and its PayInfo must be set before this call, or it throws NullPointerException.
		payInfo = this.billingInfo.getPayInfo();
		alipayDialog.setData(payInfo.getItems());
		alipayDialog.show();
	}

	public void dismissPayDialog() {
		if (payDialog != null) {
			if (payDialog.isShowing()) {
				payDialog.dismiss();
			}
		}
	}

	public void dismissAlipayDialog() {
		if (alipayDialog != null) {
			if (alipayDialog.isShowing()) {
				alipayDialog.dismiss();
			}
		}
	}

	public void dismissOtherPayDialog() {
		if (otherPayDialog != null) {
			if (otherPayDialog.isShowing()) {
				otherPayDialog.dismiss();
			}
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Dismisses only the dialogs that are visible, then drops every reference. After this, the
	 * next showPayDialog builds a fresh pay dialog.
	 */
	public void dismissAll() {
		if (payDialog != null) {
			if (payDialog.isShowing()) {
				payDialog.dismiss();
			}
		}

		if (otherPayDialog != null) {
			if (otherPayDialog.isShowing()) {
				otherPayDialog.dismiss();
			}
		}

		if (resultDialog != null) {
			if (resultDialog.isShowing()) {
				resultDialog.dismiss();
			}
		}

		if (alipayDialog != null) {
			if (alipayDialog.isShowing()) {
				alipayDialog.dismiss();
			}
		}

		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

		payDialog = null;
		otherPayDialog = null;
		resultDialog = null;
		alipayDialog = null;
		progressDialog = null;
	}

}

/*
 * Routes billing to one of three channel implementations by the carrier type from ChannelUtil; an
 * asset file and an MM whitelist decide whether the carrier's own store channel is used. init and
 * pay repeat the same decision, and pay creates a channel lazily when init did not. For carrier
 * "2", the store channel is set up only through initUnicom, which must be called separately. Every
 * unmatched case falls back to MmChannel.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.util.AssetUtil;
import com.billing.sdkplus.util.ChannelUtil;
import com.billing.sdkplus.util.DeviceInfo;
import com.billing.sdkplus.util.Logger;

import java.util.Iterator;

import org.json.JSONException;

// carrier types: "1" mobile, "2" unicom, "3" telecom, "4" no card or other
public class ChannelManager extends PayChannel {

	private static final String TAG = ChannelManager.class.getName();
	private MmChannel mmChannel;
	private UnicomChannel unicomChannel;
	private EgameChannel egameChannel;

	private static final String unicomChannelFile = "unicom_channel.txt";
	private static final String egameChannelFile = "egame_channel.txt";

	@Override
	public void init(Activity context) {
		DeviceInfo deviceInfo = new DeviceInfo(context);
		final String channelId = deviceInfo.getChannelId();
		final String carrierType = ChannelUtil.getCarrierType(context);
		if (carrierType.equals("1")) {
			Logger.debug(
					TAG,
					"移动卡或移动本平台，调用MM的初始化！");
			mmChannel = new MmChannel();
			mmChannel.init(context);
			return;
		} else if (carrierType.equals("2")) {
			// Example: for carrier "2", with no unicom_channel.txt asset and a channel id that is
			// not whitelisted, MmChannel is initialized. If either condition holds, the method
			// returns with no channel initialized and leaves that to initUnicom.
			boolean exist = AssetUtil.hasAsset(context, unicomChannelFile);
			if (!exist && !isWhitelisted(deviceInfo, channelId)) {
				Logger.debug(
						TAG,
						"沃商店本平台或沃商店无移动此外放渠道，非白名单渠道，直接调用MM的初始化！");
				mmChannel = new MmChannel();
				mmChannel.init(context);
				return;
			}
			return;
		} else if (carrierType.equals("3")) {
			boolean exist = AssetUtil.hasAsset(context, egameChannelFile);
			// Carrier "3" uses EgameChannel when egame_channel.txt is packaged or the channel id
			// is whitelisted, and MmChannel otherwise.
			if (exist || isWhitelisted(deviceInfo, channelId)) {
				Logger.debug(
						TAG,
						"电信卡爱游戏外放渠道或白名单MM渠道(针对爱游戏本平台或爱游戏无MM此外放渠道)，调用爱游戏的初始化！");
				egameChannel = new EgameChannel();
				egameChannel.init(context);
				return;
			} else {
				Logger.debug(
						TAG,
						"爱游戏本平台或爱游戏无移动此外放渠道，非白名单渠道，直接调用MM的初始化！");
				mmChannel = new MmChannel();
				mmChannel.init(context);
				return;
			}
		} else if (carrierType.equals("4")) {
				// Carrier "4" only logs here, then falls through to the MmChannel default below,
				// as any other unlisted value does.
				Logger.debug(TAG,"无卡或其它，默认调用MM的初始化");
		}
		mmChannel = new MmChannel();
		mmChannel.init(context);
	}

	@Override
	public void pay(Activity activity, String productId, String productName,
			DoPayCallback listener) {
		DeviceInfo deviceInfo = new DeviceInfo(activity);
		final String channelId = deviceInfo.getChannelId();
		final String carrierType = ChannelUtil.getCarrierType(activity);
		if (carrierType.equals("1")) {
			Logger.debug(TAG, "移动卡或移动本平台，调用MM的支付！");
			if (mmChannel == null) {
				mmChannel = new MmChannel();
			}
			// The pay count is looked up as a string; a non-numeric count makes Integer.valueOf
			// throw NumberFormatException before any payment starts.
			String payCode = deviceInfo.getMmPayCode(productId);
			int payCount = Integer.valueOf(deviceInfo.getMmPayCount(productId));
			mmChannel.pay(activity, payCode, payCount, listener);
		} else {
			if (carrierType.equals("2")) {
				boolean exist = AssetUtil.hasAsset(activity, unicomChannelFile);
				// This is the same test as in init. When it matches, the store channel pays with
				// its own per-product pay code, and the method returns before reaching the MM
				// fallback.
				if (exist || isWhitelisted(deviceInfo, channelId)) {
					Logger.debug(
							TAG,
							"联通卡沃商店外放渠道或白名单MM渠道(针对沃商店本平台或沃商店无移动此外放渠道)，调用沃商店的支付！");
					if (unicomChannel == null) {
						unicomChannel = new UnicomChannel();
					}
					String payCode = deviceInfo.getUnicomPayCode(productId);
					unicomChannel.pay(activity, productId, productName, listener,
							payCode);
					return;
				}
				Logger.debug(
						TAG,
						"沃商店本平台或沃商店无移动此外放渠道，非白名单渠道，直接调用MM的支付！");
			} else if (carrierType.equals("3")) {
				boolean exist = AssetUtil.hasAsset(activity, egameChannelFile);
				if (exist || isWhitelisted(deviceInfo, channelId)) {
					Logger.debug(
							TAG,
							"电信卡爱游戏外放渠道或白名单MM渠道(针对爱游戏本平台或爱游戏无MM此外放渠道)，调用爱游戏的支付！");
					if (egameChannel == null) {
						egameChannel = new EgameChannel();
					}
					String payCode = deviceInfo.getEgamePayCode(productId);
					// The egame channel needs both a pay code and a tag for each product.
					String tag = deviceInfo.getEgameTag(productId);
					egameChannel.pay(activity, productId, productName, listener,
							payCode, tag);
					return;
				}
				Logger.debug(
						TAG,
						"爱游戏本平台或爱游戏无移动此外放渠道，非白名单渠道，直接调用MM的支付！");
			} else if (carrierType.equals("4")) {
				Logger.debug(TAG,"无卡或其它，默认调用MM的支付");
			}
			// Shared fallback for carriers "2" and "3" without a match, for "4" and for unknown
			// types. The channel is created lazily because init may have set up a different one.
			if (mmChannel == null) {
				mmChannel = new MmChannel();
			}
			String payCode = deviceInfo.getMmPayCode(productId);
			int payCount = Integer.valueOf(deviceInfo.getMmPayCount(productId));
			mmChannel.pay(activity, payCode, payCount, listener);
		}
	}

	/**
	 * Linear search of the MM whitelist for an exact match of the channel id. A JSONException
	 * while reading the list is printed and counted as not whitelisted.
	 */
	private static boolean isWhitelisted(DeviceInfo deviceInfo, String channelId) {
		try {
			Iterator<String> iterator = deviceInfo.getMmWhiteList().iterator();
			while (iterator.hasNext()) {
				String next = iterator.next();
				if (channelId.equals(next)) {
					Logger.debug(TAG,
							"匹配到白名单MM渠道号：" + next);
					return true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.debug(TAG,"未匹配到白名单！");
		return false;
	}

	/**
	 * Unicom setup that init skips: it initializes UnicomChannel only for carrier "2" when the
	 * asset exists or the channel id is whitelisted; any other carrier does nothing.
	 */
	public final void initUnicom(Context context) {
		DeviceInfo deviceInfo = new DeviceInfo(context);
		final String carrierType = ChannelUtil.getCarrierType(context);
		final String channelId = deviceInfo.getChannelId();
		if (carrierType.equals("2")) {
			boolean exist = AssetUtil.hasAsset(context, unicomChannelFile);
			if (exist || isWhitelisted(deviceInfo, channelId)) {
				Logger.debug(
						TAG,
						"联通卡沃商店外放渠道或白名单MM渠道(针对沃商店本平台或沃商店无MM此外放渠道)，调用沃商店的初始化！");
				unicomChannel = new UnicomChannel();
				unicomChannel.init(context);
				return;
			}
		}
	}

	@Override
	public void prepare(Context context) {

	}
}

/*
 * Presents the VIP purchase screen: a fixed grid of benefit icons, a horizontal list of plans
 * fetched from the server, and WeChat and Alipay pay rows that are shown according to
 * ConfigManager flags. Paying runs a chain of calls. A pay click records payType and calls
 * requestOrder, whose order number feeds requestPayParams, whose returned config goes to the
 * matching SDK. WeChat results come back as broadcasts, and Alipay results come from the map that
 * payV2 returns. Either success opens PayResultDialog, whose action refreshes the login through
 * AuthCallback and closes the screen; every subscription is added to the inherited disposables
 * collection.
 */
package com.draromex.userlib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.userlib.R;
import com.draromex.userlib.databinding.VipActivityBinding;
import com.draromex.userlib.dialog.PayResultDialog;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.ZCContractActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.MemberApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import app.user.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class VipActivity extends BaseActivity {

  private VipActivityBinding binding;
  private IWXAPI wxApi;
  private BaseQuickAdapter<VipProduct, BaseViewHolder> productAdapter;
  /**
   * Plan used by the pay buttons; set to the first loaded plan and replaced on each tap, so it is
   * null only until a non-empty list arrives.
   */
  private VipProduct selectedProduct;
  /**
   * Adapter position drawn highlighted; its default of 0 matches the first plan that loadProducts
   * preselects.
   */
  private int selectedPosition;
  /**
   * 1 for WeChat, 2 for Alipay; set by the click handlers before requestOrder and read again in
   * requestPayParams, both for the server call and to pick the SDK.
   */
  private int payType;
  /**
   * Receives the result broadcasts whose actions onCreate registers; a WeChat payment result
   * reaches this screen only this way. A null action is ignored.
   */
  private final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      switch (action) {
        case "com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_OK":
          showToast("支付成功");
          // Same success path as the 9000 branch in payWithAlipay.
          showPayResultDialog();
          break;
        case "com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_ERROR":
          showToast("支付失败");
          break;
        default:
          break;
      }
    }
  };

  /**
   * Starts the screen with an Intent that carries no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, VipActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = VipActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    applyStatusBarMargin(binding.toolbar);
    // The API is registered with the configured app id here so that the PayReq sent later by
    // payWithWechat can go through it.
    wxApi = WXAPIFactory.createWXAPI(this, null);
    wxApi.registerApp(ConfigManager.wechatOpenAppid);
    // Seven fixed benefit entries, laid out four per row by the grid below.
    List<VipIcon> iconList = new ArrayList<>();
    iconList.add(new VipIcon("去除广告", R.mipmap.vip_1));
    iconList.add(new VipIcon("全部词库", R.mipmap.vip_2));
    iconList.add(new VipIcon("跳过已猜词", R.mipmap.vip_3));
    iconList.add(new VipIcon("录像分享", R.mipmap.vip_4));
    iconList.add(new VipIcon("专属标识", R.mipmap.vip_5));
    iconList.add(new VipIcon("钻石翻倍", R.mipmap.vip_6));
    iconList.add(new VipIcon("优先客服", R.mipmap.vip_7));
    BaseQuickAdapter<VipIcon, BaseViewHolder> iconAdapter =
        new BaseQuickAdapter<VipIcon, BaseViewHolder>(R.layout.vip_item_info, iconList) {
          @Override protected void convert(@NonNull BaseViewHolder holder, VipIcon item) {
            holder.setImageResource(R.id.iv_image, item.imageRes)
                .setText(R.id.tv_title, item.title);
          }
        };
    binding.rvInfo.setAdapter(iconAdapter);
    binding.rvInfo.setLayoutManager(new GridLayoutManager(this, 4));

    // Each pay row is made visible only when its config flag equals 1; otherwise this code leaves
    // its visibility unchanged.
    if (ConfigManager.orderWechatPay == 1) {
      binding.layoutWx.setVisibility(View.VISIBLE);
    }
    if (ConfigManager.orderAliPay == 1) {
      binding.layoutZfb.setVisibility(View.VISIBLE);
    }
    setSupportActionBar(binding.toolbar);
    binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

    int divider = AppUtils.dpToPx(this, 15.0F);
    // Fits three plan cards and four gaps across the screen: a 1080 px screen with a 45 px divider
    // gives (1080 - 180) / 3 = 300 px per card.
    int itemWidth = (AppUtils.getScreenWidth(this) - 4 * divider) / 3;
    (productAdapter = new BaseQuickAdapter<VipProduct, BaseViewHolder>(
        R.layout.vip_item_vip, null) {
      @Override
      protected void convert(@NotNull BaseViewHolder holder,
          VipProduct item) {

        // Card width is set on every bind, and requestLayout makes the new width take effect.
        View view = holder.getView(R.id.v_bg);
        view.getLayoutParams().width = itemWidth;
        view.requestLayout();

        // The selected card gets the checked background and white text; every other card is reset
        // to black, because recycled holders keep their previous colors.
        if (holder.getAdapterPosition() == selectedPosition) {
          holder.setBackgroundResource(R.id.v_bg, R.drawable.vip_item_vip_checked)
              .setTextColor(R.id.tv_title, Color.WHITE)
              .setTextColor(R.id.tv_price, Color.WHITE)
              .setTextColor(R.id.tv_unit, Color.WHITE)
              .setTextColor(R.id.tv_old_price, Color.WHITE);
        } else {
          holder.setBackgroundResource(R.id.v_bg, R.drawable.vip_item_vip_normal)
              .setTextColor(R.id.tv_title, Color.BLACK)
              .setTextColor(R.id.tv_price, Color.BLACK)
              .setTextColor(R.id.tv_unit, Color.BLACK)
              .setTextColor(R.id.tv_old_price, Color.BLACK);
        }
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_price, item.price)
            .setText(R.id.tv_discount, item.discount);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText("" + item.originalPrice);
        // setFlags replaces all existing paint flags with strike-through plus anti-aliasing.
        tvOldPrice.getPaint()
            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      }
    }).setOnItemClickListener(this::onProductSelected);
    binding.rvGood.setAdapter(productAdapter);
    binding.rvGood.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // The first item gets a gap on both sides and each later item only a right gap, so three
    // visible cards use four gaps, matching the width formula above.
    binding.rvGood.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.set(divider, 0, divider, 0);
        } else {
          outRect.set(0, 0, divider, 0);
        }
      }
    });

    binding.layoutWx.setOnClickListener(this::onWechatPayClick);
    binding.layoutZfb.setOnClickListener(this::onAlipayPayClick);
    binding.tvHyxy.setOnClickListener(this::onContractClick);

    // QQ number in the tip; tapping it copies the number to the clipboard.
    SpannableString qqLink = new SpannableString(ConfigManager.qq);
    qqLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppUtils.copyToClipboard(VipActivity.this, "qq", ConfigManager.qq);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // Overriding without calling super gives the link this color and no underline.
        ds.setColor(Color.parseColor("#FF6A00"));
      }
    }, 0, qqLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Agreement link that opens the same membership contract page as tvHyxy.
    SpannableString contractLink = new SpannableString("《会员服务协议》");
    contractLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        ZCContractActivity.startMembership(VipActivity.this);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF6A00"));
      }
    }, 0, contractLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.tvTip.setText("1.若开通VIP会员后10分钟内标识仍然没有点亮，请退出账号重新登录进行尝试，或联系客服QQ：");
    binding.tvTip.append(qqLink);
    binding.tvTip.append("\n2.开通请您务必查阅");
    binding.tvTip.append(contractLink);
    // Without LinkMovementMethod the ClickableSpans in tvTip would not react to taps.
    binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());

    // These actions must match the cases in payResultReceiver; this registration is paired with
    // unregisterReceiver in onDestroy.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_OK");
    intentFilter.addAction("com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_ERROR");
    registerReceiver(payResultReceiver, intentFilter);

    // Runs last because its response handler fills productAdapter, which must already exist.
    loadProducts();
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  /**
   * Redraws every card so that the old highlight clears and the new one shows.
   */
  private void onProductSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    selectedPosition = position;
    productAdapter.notifyDataSetChanged();
    selectedProduct = productAdapter.getItem(position);
  }

  /**
   * Refuses when UserSession.vipType is "100" or no plan is chosen; otherwise records payType 1
   * and starts the order chain.
   */
  private void onWechatPayClick(View view) {
    if (UserSession.vipType.equals("100")) {
      showToast("您是永久会员，请勿重复购买！");
      return;
    }
    if (selectedProduct == null) {
      showToast("请选择会员套餐");
      return;
    }
    payType = 1;
    requestOrder(selectedProduct.productId);
  }

  /**
   * Same checks as onWechatPayClick, but with payType 2.
   */
  private void onAlipayPayClick(View view) {
    if (UserSession.vipType.equals("100")) {
      showToast("您是永久会员，请勿重复购买！");
      return;
    }
    if (selectedProduct == null) {
      showToast("请选择会员套餐");
      return;
    }
    payType = 2;
    requestOrder(selectedProduct.productId);
  }


  private void onContractClick(View view) {
    ZCContractActivity.startMembership(this);
  }

  /**
   * Fetches the plan list. The response carries a code, then a data array on 200 or a message
   * otherwise.
   */
  private void loadProducts() {
    RetrofitClient.getInstance()
        .getApiRetrofit()
        .create(MemberApi.class)
        .getVipIndex()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<JsonObject>() {
          @Override public void onNext(@NonNull JsonObject jsonObject) {
            List<VipProduct> productList = new ArrayList<>();
            int code = jsonObject.get("code").getAsInt();
            // On any other code the message is toasted and the adapter is still given an empty
            // list.
            if (code == 200) {
              JsonArray array = jsonObject.get("data").getAsJsonArray();
              for (int i = 0; i < array.size(); i++) {
                JsonObject pojo = array.get(i).getAsJsonObject();
                VipProduct product = new VipProduct();
                product.productId = pojo.get("id").getAsString();
                product.name = pojo.get("name").getAsString();
                product.icon = pojo.get("icon").getAsString();
                product.price = pojo.get("price").getAsString();
                product.originalPrice = pojo.get("original_money").getAsString();
                product.discount = pojo.get("discount").getAsString();
                productList.add(product);
              }
            } else {
              String message = jsonObject.get("message").getAsString();
              showToast(message);
            }
            productAdapter.setList(productList);
            // Preselects the first plan so a pay button works without a tap; position 0 is already
            // highlighted.
            if (productList.size() > 0) {
              selectedProduct = productList.get(0);
            }
          }

          @Override public void onError(@NonNull Throwable e) {
            showToast("网络连接错误，请重试！");
          }

          @Override public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * First payment step: creates an order for the plan and passes its order_sn on. On success the
   * progress dialog shown on subscribe stays up into requestPayParams, so here it is hidden only
   * on failure.
   */
  private void requestOrder(String productId) {
    RetrofitClient.getInstance()
        .getApiRetrofit()
        .create(MemberApi.class)
        .createVipOrder(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<JsonObject>() {
          @Override public void onNext(@NonNull JsonObject jsonObject) {

            int code = jsonObject.get("code").getAsInt();
            if (code == 200) {
              JsonObject data = jsonObject.get("data").getAsJsonObject();
              String itemId = data.get("order_sn").getAsString();
              requestPayParams(itemId);
            } else {
              hideProgressDialog();
              String message = jsonObject.get("message").getAsString();
              showToast(message);
            }
          }

          @Override public void onError(@NonNull Throwable e) {
            hideProgressDialog();
            showToast("网络连接错误，请重试！");
          }

          @Override public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
            showProgressDialog();
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Builds a PayReq from the server's config object and sends it through wxApi; the result arrives
   * later through payResultReceiver. A missing key throws, the exception is caught and printed,
   * and no request is sent.
   */
  private void payWithWechat(JsonObject json) {
    try {
      PayReq request = new PayReq();
      request.appId = json.get("appid").getAsString();
      request.partnerId = json.get("partnerid").getAsString();
      request.prepayId = json.get("prepayid").getAsString();
      request.packageValue = json.get("package").getAsString();
      request.nonceStr = json.get("noncestr").getAsString();
      request.timeStamp = json.get("timestamp").getAsString();
      request.sign = json.get("sign").getAsString();
      wxApi.sendReq(request);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * PayTask.payV2 blocks until the Alipay flow ends, so it runs on the io scheduler;
   * Observable.just(1) only gives map a value to run on. The result map is read on the main
   * thread.
   */
  private void payWithAlipay(final String orderInfo) {
    Observable.just(1)
        .map(new Function<Integer, Map<String, String>>() {
          @Override public Map<String, String> apply(@NonNull Integer integer)
              throws Exception {
            PayTask task = new PayTask(VipActivity.this);
            return task.payV2(orderInfo, true);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Map<String, String>>() {
          @Override public void onNext(@NonNull Map<String, String> map) {
            String resultStatus = map.get("resultStatus");
            // Only the status string 9000 counts as success; a missing or different status shows
            // the failure toast.
            if (resultStatus != null && resultStatus.equals("9000")) {
              showToast("支付成功");
              showPayResultDialog();
            } else {
              showToast("支付失败");
            }
          }

          @Override public void onError(@NonNull Throwable e) {

          }

          @Override public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Offers a refresh after success; the dialog's action calls login, which reloads the session and
   * then closes this screen through AuthCallback.
   */
  private void showPayResultDialog() {
    PayResultDialog dialog = new PayResultDialog(this, this::login);
    dialog.showMessage("支付成功，点击刷新会员状态");
  }

  /**
   * Second payment step: asks the server for SDK parameters for the order, sending payType and the
   * order id wrapped in a JSON string.
   */
  private void requestPayParams(final String itemId) {
    JsonObject param = new JsonObject();
    param.addProperty("order_id", itemId);
    RetrofitClient.getInstance()
        .getApiRetrofit()
        .create(MemberApi.class)
        .createPay("vip", payType, "app", param.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<JsonObject>() {
          @Override public void onNext(@NonNull JsonObject jsonObject) {

            // Hides the dialog that has been up since requestOrder, before either SDK takes over.
            hideProgressDialog();
            int code = jsonObject.get("code").getAsInt();
            if (code == 200) {
              // WeChat config arrives as an object of PayReq fields, while Alipay config is one
              // order string passed to payV2 unchanged; a payType other than 1 or 2 does nothing.
              if (payType == 1) {
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                data = data.get("config").getAsJsonObject();
                payWithWechat(data);
              } else if (payType == 2) {
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                String orderInfo = data.get("config").getAsString();
                payWithAlipay(orderInfo);
              }
            } else {
              String message = jsonObject.get("message").getAsString();
              showToast(message);
            }
          }

          @Override public void onError(@NonNull Throwable e) {
            hideProgressDialog();
            showToast("网络连接错误，请重试！");
          }

          @Override public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
            showProgressDialog();
          }

          @Override public void onComplete() {

          }
        });
  }

  private void login() {
    // Refreshes the session through UserSession; AuthCallback shows progress while it runs and
    // finishes this activity when it ends.
    UserSession.refreshLogin(this, "", new AuthCallback(this));
  }

  @Override protected void onDestroy() {
    // Balances registerReceiver in onCreate; unregistering a receiver that was never registered
    // throws, so the two calls must stay paired.
    unregisterReceiver(payResultReceiver);
    super.onDestroy();
  }

  /**
   * Benefit grid entry holding the label text and a drawable resource id.
   */
  private static class VipIcon {
    public String title;
    public int imageRes;

    public VipIcon(String title, int imageRes) {
      this.title = title;
      this.imageRes = imageRes;
    }
  }

  /**
   * One plan parsed in loadProducts from the id, name, icon, price, original_money and discount
   * keys, each kept as the string returned.
   */
  private static class VipProduct {
    public String productId;
    public String name;
    public String icon;
    public String price;
    public String originalPrice;
    public String discount;
  }
}

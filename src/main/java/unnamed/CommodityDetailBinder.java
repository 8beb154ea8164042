/*
 * Fills a commodity detail page from a CommodityInfo. It first stores the pictures, the four
 * actions and the attributes on the CommodityDetailPageView, then sets each view's text, image and
 * visibility from the product, shop, promotion and brand data. It also attaches click listeners
 * (album, buy, shop, promotion, brand, share); each listener holds this binder and reads the
 * activity and the stored actions from it when clicked. Last, it hands the page data to the
 * activity's showContentInfo. It touches views, so it must run on the thread that owns them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CommodityDetailPageView;

public final class CommodityDetailBinder
	implements Runnable
{
	/**
	 * The context used for launching actions and loading images; the click listeners read it
	 * through this binder.
	 */
	final Activity activity;
	/**
	 * The page whose stored state and views are filled here; the listeners read actions back from
	 * it when clicked.
	 */
	final CommodityDetailPageView commodityView;
	/**
	 * The data to display; when it is null, only the final showContentInfo call runs.
	 */
	final CommodityInfo info;

	public CommodityDetailBinder(CommodityDetailPageView commodityPage, CommodityInfo info, Activity activity)
	{
		commodityView = commodityPage;
		this.info = info;
		this.activity = activity;
	}

	public final void run()
	{
		if (info != null)
		{
			// CommodityInfo gives an absent product, shop, promotion or brand as an empty one, so
			// these reads hold; an absent product has no pictures.
			CommodityDetailPageView.setPictures(commodityView, info.product.pictures);
			// The actions are stored before any view is set because the buy, shop, promotion and
			// brand checks below read them back through the getters.
			CommodityDetailPageView.setShopAction(commodityView, info.shop.action);
			CommodityDetailPageView.setProductAction(commodityView, info.product.action);
			CommodityDetailPageView.setPromotionAction(commodityView, info.promotion.action);
			CommodityDetailPageView.setBrandAction(commodityView, info.brand.action);
			CommodityDetailPageView.setAttributes(commodityView, info.attributes);

			if (info.product != null)
			{
				// Only the first picture is shown here, and no pictures or an empty first entry
				// skips the picture and its album click.
				if (CommodityDetailPageView.getPictures(commodityView).length > 0 && !CommodityDetailPageView.getPictures(commodityView)[0].equals(""))
				{
					// The picture is a square whose side is 95% of the screen width. Multiplying
					// before dividing keeps integer precision: a width of 1080 gives 95*1080 =
					// 102600, and 102600/100 = 1026 px.
					int length = 95 * CommodityDetailPageView.getActivity(commodityView).screenWidth / 100;
					CommodityDetailPageView.getPictureView(commodityView).getLayoutParams().width = length;
					CommodityDetailPageView.getPictureView(commodityView).getLayoutParams().height = length;
					CommodityDetailPageView.getActivity(commodityView).imageLoader.loadImage(activity, AlertHelper.buildImageUrl(activity, CommodityDetailPageView.getPictures(commodityView)[0], length, length), CommodityDetailPageView.getPictureView(commodityView), CommodityDetailPageView.getActivity(commodityView).defaultImage, length, length, null, 0);
					CommodityDetailPageView.getPictureView(commodityView).setOnClickListener(new AlbumOpenListener(this));
				}

				// An empty title, price or subtitle leaves the text the view already holds, while
				// the later fields hide their view instead.
				if (!info.product.title.equals(""))
				{
					CommodityDetailPageView.getTitleView(commodityView).setText(info.product.title);
				}

				if (!info.product.price.equals(""))
				{
					CommodityDetailPageView.getPriceView(commodityView).setText(info.product.price);
				}

				if (!info.product.subtitle.equals(""))
				{
					CommodityDetailPageView.getSubtitleView(commodityView).setText(info.product.subtitle);
				}

				if (!info.product.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceView(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(commodityView).setText(info.product.originalPrice);
					// Strikes through the original price; it replaces all other paint flags.
					CommodityDetailPageView.getOriginalPriceView(commodityView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
				{
					CommodityDetailPageView.getOriginalPriceView(commodityView).setVisibility(View.GONE);
				}

				if (!info.product.discount.equals(""))
				{
					CommodityDetailPageView.getDiscountView(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getDiscountView(commodityView).setText(info.product.discount);
				}
				else
				{
					CommodityDetailPageView.getDiscountView(commodityView).setVisibility(View.GONE);
				}

				if (!info.product.sales.equals(""))
				{
					CommodityDetailPageView.getSalesView(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getSalesView(commodityView).setText(info.product.sales);
				}
				else
				{
					CommodityDetailPageView.getSalesView(commodityView).setVisibility(View.GONE);
				}

				if (!info.product.remark.equals(""))
				{
					CommodityDetailPageView.getRemarkView(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(commodityView).setText(info.product.remark);
				}
				else
				{
					CommodityDetailPageView.getRemarkView(commodityView).setVisibility(View.GONE);
				}

				// The buy button needs both a button spec and a stored product action; if either
				// is missing, or the spec is not visible, the button is hidden.
				if ((info.product.button == null) || (CommodityDetailPageView.getProductAction(commodityView) == null))
				{
					CommodityDetailPageView.getBuyButton(commodityView).setVisibility(View.GONE);
				}
				else if (info.product.button.visible)
				{
					CommodityDetailPageView.getBuyButton(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getBuyButton(commodityView).setClickable(true);
					CommodityDetailPageView.getBuyButtonText(commodityView).setText(info.product.button.text);

					// A disabled button gets the coupon_v0 background and no click listener here,
					// although it was just made clickable.
					if (info.product.button.disabled)
					{
						CommodityDetailPageView.getBuyButton(commodityView).setBackgroundResource(R.drawable.coupon_v0);
					}
					else
					{
						// Styles 0, 1 and 2 map to coupon_v0, coupon_v3 and coupon_v4; any other
						// style keeps the current background but still gets the listener.
						switch (info.product.button.style)
						{
						default:
							break;
						case 0:
							CommodityDetailPageView.getBuyButton(commodityView).setBackgroundResource(R.drawable.coupon_v0);
							break;
						case 1:
							CommodityDetailPageView.getBuyButton(commodityView).setBackgroundResource(R.drawable.coupon_v3);
							break;
						case 2:
							CommodityDetailPageView.getBuyButton(commodityView).setBackgroundResource(R.drawable.coupon_v4);
							break;
						}
						
						CommodityDetailPageView.getBuyButton(commodityView).setOnClickListener(new CommodityBuyClickListener(this));
					}
				}
				else
				{
					CommodityDetailPageView.getBuyButton(commodityView).setVisibility(View.GONE);
				}

				// An empty shop name hides the whole shop block; inside the block, an empty
				// summary or detail keeps the text already in its view.
				if (info.shop.name.equals(""))
				{
					CommodityDetailPageView.getShopLayout(commodityView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getShopLayout(commodityView).setVisibility(View.VISIBLE);

					if (!info.shop.name.equals(""))
					{
						CommodityDetailPageView.getShopNameView(commodityView).setText(info.shop.name);
					}

					if (!info.shop.summary.equals(""))
					{
						CommodityDetailPageView.getShopSummaryView(commodityView).setText(info.shop.summary);
					}

					if (!info.shop.detail.equals(""))
					{
						CommodityDetailPageView.getShopDetailView(commodityView).setText(info.shop.detail);
					}

					// The shop block becomes tappable only when a shop action was stored above.
					if (CommodityDetailPageView.getShopAction(commodityView) != null)
					{
						CommodityDetailPageView.getShopLayout(commodityView).setOnClickListener(new ShopClickListener(this));
					}
				}

				// The same rules as the buy button apply here, using the promotion action and
				// CommodityPromotionClickListener.
				if ((info.promotion.button == null) || (CommodityDetailPageView.getPromotionAction(commodityView) == null))
				{
					CommodityDetailPageView.getPromotionButton(commodityView).setVisibility(View.GONE);
				}
				else if (info.promotion.button.visible)
				{
					CommodityDetailPageView.getPromotionButton(commodityView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getPromotionButton(commodityView).setClickable(true);
					CommodityDetailPageView.getPromotionButtonText(commodityView).setText(info.promotion.button.text);

					if (info.promotion.button.disabled)
					{
						CommodityDetailPageView.getPromotionButton(commodityView).setBackgroundResource(R.drawable.coupon_v0);
					}
					else
					{
						switch (info.promotion.button.style)
						{
						default:
							break;
						case 0:
							CommodityDetailPageView.getPromotionButton(commodityView).setBackgroundResource(R.drawable.coupon_v0);
							break;
						case 1:
							CommodityDetailPageView.getPromotionButton(commodityView).setBackgroundResource(R.drawable.coupon_v3);
							break;
						case 2:
							CommodityDetailPageView.getPromotionButton(commodityView).setBackgroundResource(R.drawable.coupon_v4);
							break;
						}
						CommodityDetailPageView.getPromotionButton(commodityView).setOnClickListener(new CommodityPromotionClickListener(this));
					}
				}
				else
				{
					CommodityDetailPageView.getPromotionButton(commodityView).setVisibility(View.GONE);
				}

				// An empty brand name hides the whole brand block, including its logo and icon.
				if (info.brand.name.equals(""))
				{
					CommodityDetailPageView.getBrandLayout(commodityView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getBrandLayout(commodityView).setVisibility(View.VISIBLE);

					if (!info.brand.logoUrl.equals(""))
					{
						// The logo's side length is the logo view's current width passed through
						// DisplayUtil.dipToPx, and it is used for both dimensions of the request.
						int length = DisplayUtil.dipToPx(activity, CommodityDetailPageView.getBrandLogoView(commodityView).getWidth());
						CommodityDetailPageView.getActivity(commodityView).imageLoader.loadImage(activity, AlertHelper.buildImageUrl(activity, info.brand.logoUrl, length, length), CommodityDetailPageView.getBrandLogoView(commodityView), CommodityDetailPageView.getActivity(commodityView).defaultImage, length, length, null, 0);
					}

					if (!info.brand.name.equals(""))
					{
						CommodityDetailPageView.getBrandNameView(commodityView).setText(info.brand.name);
					}

					if (!info.brand.iconName.equals(""))
					{
						// a drawable bundled with the app is used directly, otherwise the icon is loaded by name
						int iconId = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(commodityView), info.brand.iconName);
						
						if (iconId == 0)
							CommodityDetailPageView.getActivity(commodityView).imageLoader.loadImage(activity, info.brand.iconName, CommodityDetailPageView.getBrandIconView(commodityView), CommodityDetailPageView.getActivity(commodityView).defaultImage, CommodityDetailPageView.getBrandIconView(commodityView).getWidth(), CommodityDetailPageView.getBrandIconView(commodityView).getHeight(), "png", 1);
						else
							CommodityDetailPageView.getBrandIconView(commodityView).setImageResource(iconId);
					}

					// Only the brand name view receives the click listener, not the whole brand
					// layout.
					if (CommodityDetailPageView.getBrandAction(commodityView) != null)
					{
						CommodityDetailPageView.getBrandNameView(commodityView).setOnClickListener(new CommodityBrandClickListener(this));
					}
				}

				// The attributes are shown only when the list is non-null, non-empty and its first
				// entry has a name; later entries are not checked.
				if ((info.attributes == null) || (info.attributes.size() == 0) || ((CommodityAttribute)info.attributes.get(0)).name.equals(""))
				{
					CommodityDetailPageView.getAttributeLayout(commodityView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getAttributeLayout(commodityView).setVisibility(View.VISIBLE);
					// The adapter is built from the page view and its activity, not from
					// info.attributes directly.
					CommodityItemAdapter itemAdapter = new CommodityItemAdapter(commodityView, CommodityDetailPageView.getActivity(commodityView));
					CommodityDetailPageView.getAttributeListView(commodityView).setAdapter(itemAdapter);
				}

				// The share icon and its listener are set for every product, whatever the fields
				// above contained.
				CommodityDetailPageView.getShareView(commodityView).setImageResource(R.drawable.tab04a);
				CommodityDetailPageView.getShareView(commodityView).setOnClickListener(new ShareClickListener(this));
			}
		}

		// This runs whether or not info was null and passes the stored page data to the activity.
		CommodityDetailPageView.getActivity(commodityView).showContentInfo(CommodityDetailPageView.getPageData(commodityView));
	}
}

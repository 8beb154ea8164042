/*
 * Fills the shake result area from the shake view's current item. The item type selects one layout
 * (11 shop, 12 post, 18 product, 19 picture); its images are loaded through the activity's
 * imageLoader, its texts are set, and a ShakeItemClickListener is attached. That listener reads
 * the current item at click time, so a later shake changes what an earlier layout opens.
 * Afterwards the result layout is shown and the loading flag is cleared. With no current item
 * nothing changes, including the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CShakeView;

public final class ShakeViewUpdater
	implements Runnable
{
	final CShakeView shakeView;

	public ShakeViewUpdater(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public final void run()
	{
		if (CShakeView.getCurrentItem(shakeView) != null)
		{
			// Any other type fills nothing, but it still shows the result layout and clears the
			// loading flag below.
			switch (CShakeView.getItemType(shakeView))
			{
				default:
					break;
				case 11:
					CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AlertHelper.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).content.shop.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getShopImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
					CShakeView.getShopTitle(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.shop.title);
					// The shop subtitle is the shake_title_mall string followed by the item's
					// subtitle.
					CShakeView.getShopSubtitle(shakeView).setText(CShakeView.getActivity(shakeView).getString(R.string.shake_title_mall) + CShakeView.getCurrentItem(shakeView).content.shop.subtitle);
					CShakeView.getShopLayout(shakeView).setOnClickListener(new ShakeItemClickListener(this));
					break;
				case 12:
				{
					// The avatar uses a fixed 32-dip size converted by DisplayUtil.dipToPx, not
					// the view's image size.
					int avatarSize = DisplayUtil.dipToPx(CShakeView.getActivity(shakeView), 32.0F);
					CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AlertHelper.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).content.post.avatarUrl, avatarSize, avatarSize), CShakeView.getPostAvatar(shakeView), CShakeView.getActivity(shakeView).defaultAvatar, avatarSize, avatarSize, null, 0);
					// A colon is appended to the author, so "author" displays as "author:".
					CShakeView.getPostAuthor(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.post.author + ":");
					CShakeView.getPostContent(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.post.text);

					// Visibility is set in both branches because the post layout is reused across
					// shakes; an empty imageUrl hides the image.
					if (!CShakeView.getCurrentItem(shakeView).content.post.imageUrl.equals(""))
					{
						CShakeView.getPostImage(shakeView).setVisibility(View.VISIBLE);
						CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AlertHelper.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).content.post.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getPostImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
					}
					else
					{
						CShakeView.getPostImage(shakeView).setVisibility(View.GONE);
					}

					CShakeView.getPostLayout(shakeView).setOnClickListener(new ShakeItemClickListener(this));
					break;
				}
				case 18:
					CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AlertHelper.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).content.product.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getProductImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
					CShakeView.getProductTitle(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.product.title);

					// A positive product gets the green trend icon, and any other gets the red
					// one.
					if (CShakeView.getCurrentItem(shakeView).content.product.positive)
						CShakeView.getProductTrendIcon(shakeView).setImageResource(R.drawable.banner_right_green);
					else
						CShakeView.getProductTrendIcon(shakeView).setImageResource(R.drawable.banner_right_red);

					CShakeView.getProductPrice(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.product.price);
					CShakeView.getProductNote(shakeView).setText(CShakeView.getCurrentItem(shakeView).content.product.note);
					CShakeView.getProductLayout(shakeView).setOnClickListener(new ShakeItemClickListener(this));
					break;
				// The picture type takes its image URL from the item's post content and sets no
				// text.
				case 19:
					CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AlertHelper.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).content.post.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getPictureImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
					CShakeView.getPictureLayout(shakeView).setOnClickListener(new ShakeItemClickListener(this));
			}

			// This runs for every type once a current item exists.
			CShakeView.getResultLayout(shakeView).setVisibility(View.VISIBLE);
			CShakeView.setLoading(shakeView, false);
		}
	}
}

/*
 * Supplies the pages of an onboarding ViewPager from a list of OnboardingPage entries.
 * instantiateItem inflates a page view, fills in its title, description and Glide-loaded image,
 * adds it to the container and returns that view as the page key. isViewFromObject relies on this
 * by comparing identity, and destroyItem removes the same view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import rb.OnboardingPage;

public final class OnboardingPagerAdapter extends PagerAdapter {
    public Context context;
    public List<OnboardingPage> pages;

    public OnboardingPagerAdapter(Context context, ArrayList<OnboardingPage> pages) {

        this.context = context;
        this.pages = pages;
    }

    @Override
    public final void destroyItem(ViewGroup view, int position, Object object) {

        view.removeView((View) object);
    }

    @Override
    public final int getCount() {

        return this.pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {

        // The inflater is fetched by the layout inflater service name and inflates with a null
        // parent, so the XML root's layout params are not applied before addView.
        View view2 = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_layout_onboarding, null);
        ImageView imageView = (ImageView) view2.findViewById(R.id.img_intro);
        TextView textViewTitle = (TextView) view2.findViewById(R.id.tv_title);
        TextView textViewDesc = (TextView) view2.findViewById(R.id.tv_description);
        textViewTitle.setText(pages.get(position).title);
        textViewDesc.setText(pages.get(position).description);
        Context context = this.context;
        Glide.with(context).load(pages.get(position).image).into(imageView);
        view.addView(view2);
        return view2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {

        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}

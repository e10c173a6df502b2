package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;
import com.alrovia.videoview.model.GetViewResponse;

/**
 * On both outcomes, the content and action layouts are restored and the video list reloads.
 * isStatus is not checked, so any non-null body triggers a reload.
 */
public class SubscriberViewCallback implements o.f<GetViewResponse> {
    public final VideoSubscriberFragment fragment;

    public SubscriberViewCallback(VideoSubscriberFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void a(o.d<GetViewResponse> call, o.a0<GetViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(8);
            this.fragment.binding.contentLayout.setVisibility(0);
            this.fragment.binding.actionLayout.setVisibility(0);
            if (!response.a() || response.b == null) {
                // A failed response only shows a toast and skips the reload.
                AppUtils.showToast(this.fragment.t0(), response.a.h);
            } else {
                this.fragment.loadVideoList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(o.d<GetViewResponse> call, Throwable t) {
        try {
            fragment.binding.progressBar.setVisibility(8);
            fragment.binding.contentLayout.setVisibility(0);
            fragment.binding.actionLayout.setVisibility(0);
            // The list is reloaded even though the request failed.
            fragment.loadVideoList();
            AppUtils.showToast(fragment.r0(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.ui;

import j1.b_2;

import m1.d_2;

import base.BaseLayer;

public abstract class BasePopup extends BaseLayer {
	BasePopup() {
	}

	/**
	 * A touch exactly on the target's edge counts as outside. A null onOutsideClick makes the
	 * listener do nothing.
	 */
	void addOutsideClickListener(final b_2 target, final Runnable onOutsideClick) {
		this.q(new d_2() {
				@Override
				public void l(j1.f_2 event, float x, float y) {
					super.l(event, x, y);
					// Kiểm tra xem click có nằm ngoài vùng target không
					boolean isOutside = x <= target.P() ||
											y <= target.R() ||
											x >= target.P() + target.O() ||
											y >= target.R() + target.C();
					if (isOutside) {
						// Đóng dialog khi click nằm ngoài vùng target
						if (onOutsideClick != null) onOutsideClick.run();
					}
				}
			});
	}

	/**
	 * Back always closes the popup and reports the press as handled.
	 */
	@Override
	public boolean onBackPressed() {
		close();
		return true;
	}

	public void close() {
		g0();
	}
}

/*
 * Paints the main menu background (header, gradient body, footer, drifting clouds, landscape
 * tiles, tab shapes and a version line) and then the stack layout's children. Gradients are cached
 * and rebuilt only when the width or height changes. The fountain effect exists only while the
 * page is active on desktop. Tablets get gradients and an animated header line where other devices
 * get flat fills.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.core.data.DataException;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.graphics.animation.EffectPresets;
import com.elvovex.lib.graphics.animation.ParticleGroup;
import com.elvovex.lib.color.ColorMath;

class MainMenuPanel extends StackLayout {

	private Shading headerGradient;
	private Shading headerLineGradient;
	private Shading backgroundGradient;
	private Shading footerGradient;
	private int gradientWidth;
	private int gradientHeight;
	private String versionText;
	private int versionWidth;
	private ParticleGroup animation;
	final EditorScene menu;
	final ViewSpecParser skin;
	final TypedProperties settings;
	final boolean isTablet;
	
	MainMenuPanel(EditorScene menu, int w, ViewSpecParser skin, TypedProperties settings, boolean isTablet) {
		super(w);
		this.menu = menu;
		this.skin = skin;
		this.settings = settings;
		this.isTablet = isTablet;
		// Built and measured once, so paint can right-align it in the footer without measuring it
		// each frame.
		versionText = (new StringBuilder()).append("Version ").append(Services.getScreen().getSettings().getVersion().toText()).append(" - ").append(Services.getScreen().getSettings().getBuildTime().toString()).append(" - ").append(Services.getScreen().getStorage().getVersion()).append(" - ").append(Services.getScreen().getStorage().getBuild()).toString();
		versionWidth = skin.getSmallFont().getWidth(versionText);
	}
	
	@Override
	public void setActive(boolean currentPage) {
		super.setActive(currentPage);
		// Becoming current on desktop starts a fresh fountain; leaving the page disposes it and
		// clears the field so paint skips it.
		if(currentPage) {
			if(Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP) {
				animation = EffectPresets.createFountain(6);
				animation.load();
				animation.start();
			}
		} else if(animation != null) {
			animation.dispose();
			animation = null;
		}
	}
	
	@Override
	public void paint(TimedMedia s) {
		int w = getWidth();
		int h = getHeight();
		// These gradients run horizontally, so they depend only on width; the null check makes the
		// first paint build them.
		if(headerGradient == null || gradientWidth != w) {
			gradientWidth = w;
			headerGradient = Services.getGradients().create(0.0F, 0.0F, 0xff101010, w, 0.0F, 0xff404040);
			headerLineGradient = Services.getGradients().create(0.0F, 0.0F, 0xff505050, w, 0.0F, 0xff808080);
			footerGradient = Services.getGradients().create(0.0F, 0.0F, 0xff000000, w, 0.0F, 0xff202020);
		}
		if(backgroundGradient == null || gradientHeight != h) {
			gradientHeight = h;
			int bottom = 0xffff0000;
			int top;
			// Any DataException leaves both ends at the same fallback colour, even if top had
			// already parsed, because the catch overwrites top.
			try {
				top = ColorMath.parse(settings.getString("bg_gradient_t"));
				bottom = ColorMath.parse(settings.getString("bg_gradient_b"));
			} catch(DataException e) {
				top = 0xffff0000;
			}
			backgroundGradient = Services.getGradients().create(0.0F, 42F, top, 0.0F, getHeight() - 42, bottom);
		}
		if(isTablet) {
			s.fillGradient(0.0F, 0.0F, w, 42F, headerGradient);
		} else {
			s.fillRect(0.0F, 0.0F, w, 42F, 0xff000000);
		}
		s.fillGradient(0.0F, 42F, w, h - 42 - 25, backgroundGradient);
		s.fillRect(0.0F, 42F, 200F, h - 42, 0x20ffffff);
		if(isTablet) {
			s.fillGradient(0.0F, h - 25, w, 25F, footerGradient);
		} else {
			s.fillRect(0.0F, h - 25, w, 25F, 0xff000000);
		}
		if(isTablet) {
			s.drawGradientLine(0.0F, 41F, w, 41F, headerLineGradient);
			s.drawLine(0.0F, 42F, w, 42F, 0x40000000);
			s.drawLine(0.0F, h - 25, w, h - 25, 0xff000000);
			int extra = 400;
			int max = 8;
			// The sweep centre cycles from -400 to 9599 and is drawn only while it is near the
			// panel. Eight lines share that centre with half-widths 400, 266, 177, 118, 78, 52, 34
			// and 22, so the strokes stack up towards the middle.
			int center = (int)(1L * Services.getSystem().getTime() % 10000L) - extra;
			if(center < w + extra) {
				int width = extra;
				for(int i = 1; i <= max; i++) {
					s.drawLine(center - width, 41F, center + width, 41F, 0x10ffffff);
					width = width * 2 / 3;
				}
			}
		}
		if(menu.getArt().getClouds() != null && menu.getArt().getLandscape() != null) {
			int tmp = w + 250;
			s.drawRegion(menu.getArt().getClouds(), w - 190, 122F, 107F, 98F, 470F, 0.0F, 107F, 98F);
			// Rows start at y=132 and repeat every 70 px above the landscape; with h=600 the limit
			// is 353, giving rows at 132, 202, 272 and 342.
			int lowerLimit = h - 25 - 124 - 98;
			int count = 0;
			// each row picks one of three cloud sprites and one of four drift speeds
			for(int y = 132; y < lowerLimit; y += 70) {
				int imgX;
				int imgY;
				// count is never negative, so the default branches are unreachable; sprite and
				// speed together repeat every 12 rows.
				switch(count % 3) {
				case 0:
					imgX = 159;
					imgY = 0;
					break;

				case 1:
					imgX = 207;
					imgY = 159;
					break;

				case 2:
					imgX = 104;
					imgY = 366;
					break;

				default:
					throw new RuntimeException("No cloud defined!");
				}
				int speed;
				switch(count % 4) {
				case 0:
					speed = 20;
					break;

				case 1:
					speed = -19;
					break;

				case 2:
					speed = 17;
					break;

				case 3:
					speed = -22;
					break;

				default:
					throw new RuntimeException("Cloud speed not implemented.");
				}
				// Adding tmp before the second modulo keeps negative speeds in [0, w+250), and the
				// -250 lets clouds enter from beyond the left edge. With w=800 and a sum of -100:
				// -100 % 1050 = -100, plus 1050 gives 950, so x = 700.
				int x = (int)((((s.getTime() * speed + count * 7 * w / 9) % tmp) + tmp) % tmp) - 250;
				s.drawRegion(menu.getArt().getClouds(), x, y, imgX, 98F, imgY, 0.0F, imgX, 98F);
				count++;
			}
	
			// 254 px tiles repeat across the width, with their top 143 px above the bottom.
			for(int x = 0; x < w; x += 0xfe) {
				s.drawRegion(menu.getArt().getLandscape(), x, h - 25 - 84 - 34, 254F, 84F, 0.0F, 0.0F, 254F, 84F);
			}
			int height = menu.getArt().getLandscape().getHeight();
			s.drawRegion(menu.getArt().getLandscape(), 0.0F, h - 25 - height - 34, 58F, height, 255F, 0.0F, 58F, height);
			s.drawRegion(menu.getArt().getLandscape(), w - 58, h - 25 - height - 34, 58F, height, 315F, 0.0F, 58F, height);
			s.drawRegion(menu.getArt().getLandscape(), 0.0F, h - 25 - 84, 46F, 84F, 0.0F, 91F, 46F, 84F);
			for(int x = 46; x < w; x += 199) {
				s.drawRegion(menu.getArt().getLandscape(), x, h - 25 - 84, 199F, 84F, 46F, 91F, 199F, 84F);
			}
			if(animation != null) {
				animation.render(s, 30, h - 143);
			}
			if(h > 700) {
				// branding drawn mirrored and rotated by 90 degrees
				int bw = menu.getArt().getLayout().getInt("branding_w");
				int bh = menu.getArt().getLayout().getInt("branding_h");
				// Every transform is reset afterwards, so the header and tabs drawn next are not
				// mirrored or rotated.
				s.translate(w - bw, h - bh - 70);
				s.scale(-1F, 1.0F);
				s.rotate(1.5707964F);
				s.drawRegion(menu.getArt().getBranding(), 0.0F, 0.0F, bh, bw, 0.0F, 0.0F, bh, bw);
				s.resetRotation();
				s.resetScale();
				s.resetTranslation();
			}
		}
		s.drawImage(menu.getArt().getHeader(), 0.0F, 0.0F);
		s.drawRegion(menu.getArt().getTabImage(), 200, 3, 62F, 35F, 0.0F, 0.0F, 62F, 35F);
		int x = 247;
		for(int i = 0; i < menu.getTabs().getCount(); i++) {
			s.drawRegion(menu.getArt().getTabImage(), x, 3, 19F, 35F, 62F, 0.0F, 19F, 35F);
			x += 19;
			s.drawRegion(menu.getArt().getTabImage(), x, 3, 130F, 35F, 81F, 0.0F, 8F, 35F);
			x += 130;
			s.drawRegion(menu.getArt().getTabImage(), x, 3, 19F, 35F, 89F, 0.0F, 19F, 35F);
			// Advancing only 5 past the right cap makes neighbouring tabs overlap; each tab moves
			// x by 154, and its label spans the 130 px ending at x.
			x += 5;
			String demo = menu.getTabs().getName(i);
			int color = i != menu.getTabs().getCount() - 1 ? 0xff000000 : 0xffb9b9b9;
			skin.getTabFont().draw(s, demo, color, Alignment.POPULAR, Alignment.POPULAR, x - 130, 11, 130, 30);
		}
	
		// Right-aligned 7 px from the edge, using the width cached at construction.
		skin.getSmallFont().draw(s, versionText, 0x90ffffff, Alignment.POPULAR, Alignment.POPULAR, w - versionWidth - 7, h - 18, versionWidth, 18);
		super.paint(s);
	}
}

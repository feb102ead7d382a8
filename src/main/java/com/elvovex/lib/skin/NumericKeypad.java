/*
 * Turns a set of loaded assets into a SkinDefault and reports it to a Callback. The caller hands
 * over the Callback and 104 ValueHolder objects. Only the holders are stored, and their values are
 * read when doDone runs, so the values may still be empty at construction. Progress and errors go
 * straight through to the Callback. doDone first tunes each loaded font, then casts every holder
 * value to the type its position requires and calls onSuccess with the finished skin. The position
 * of each holder in the constructor therefore decides both the cast it gets and the SkinDefault
 * argument it fills.
 */
package com.elvovex.lib.skin;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.font.AbstractTextLayout;
import com.elvovex.lib.font.BitmapFont;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.properties.TypedProperties;

final class NumericKeypad extends ThreadedListener {

    /**
     * Receives every outcome: progress values, the finished SkinDefault through onSuccess, or the
     * TaskException through onError. It is set once in the constructor and never replaced.
     */
    final Callback owner;

    /**
     * Holds the primary font. doDone reads its value unconditionally and casts the same object to
     * both BitmapFont and TextLayout, so the value must be non-null and be both types, or the
     * failure is thrown before onSuccess is reached.
     */
    final ValueHolder topInput;
    /**
     * Optional second font. A null value is allowed and is replaced by a ScaledTextLayout of the
     * top font with factor 0.825. Otherwise the value must be a BitmapFont that is also an
     * AbstractTextLayout.
     */
    final ValueHolder midInput;
    /**
     * Optional third font, handled like midInput but with a fallback factor of 0.5. A loaded one
     * gets line height 10, which is half the top font's 20 and so the same ratio as that factor.
     */
    final ValueHolder bottomInput;
    /**
     * Slots 4 to 6 are cast to GainControl and passed, in that order, right after the three fonts.
     */
    final ValueHolder slot4;
    final ValueHolder slot5;
    final ValueHolder slot6;
    /**
     * Slots 7 to 18 alternate: each odd slot is cast to Bitmap and the even slot after it to
     * TypedProperties, giving six Bitmap and TypedProperties pairs in that order.
     */
    final ValueHolder slot7;
    final ValueHolder slot8;
    final ValueHolder slot9;
    final ValueHolder slot10;
    final ValueHolder slot11;
    final ValueHolder slot12;
    final ValueHolder slot13;
    final ValueHolder slot14;
    final ValueHolder slot15;
    final ValueHolder slot16;
    final ValueHolder slot17;
    final ValueHolder slot18;
    /**
     * Slot 19 is cast to Scalable and slot 20 to TypedProperties, the last mixed pair before the
     * long uniform runs.
     */
    final ValueHolder slot19;
    final ValueHolder slot20;
    /**
     * Slots 21 to 64 are all cast to Scalable, 44 arguments in a row. They fill consecutive
     * SkinDefault arguments, so the slot number alone fixes which parameter each one lands in.
     */
    final ValueHolder slot21;
    final ValueHolder slot22;
    final ValueHolder slot23;
    final ValueHolder slot24;
    final ValueHolder slot25;
    final ValueHolder slot26;
    final ValueHolder slot27;
    final ValueHolder slot28;
    final ValueHolder slot29;
    final ValueHolder slot30;
    final ValueHolder slot31;
    final ValueHolder slot32;
    final ValueHolder slot33;
    final ValueHolder slot34;
    final ValueHolder slot35;
    final ValueHolder slot36;
    final ValueHolder slot37;
    final ValueHolder slot38;
    final ValueHolder slot39;
    final ValueHolder slot40;
    final ValueHolder slot41;
    final ValueHolder slot42;
    final ValueHolder slot43;
    final ValueHolder slot44;
    final ValueHolder slot45;
    final ValueHolder slot46;
    final ValueHolder slot47;
    final ValueHolder slot48;
    final ValueHolder slot49;
    final ValueHolder slot50;
    final ValueHolder slot51;
    final ValueHolder slot52;
    final ValueHolder slot53;
    final ValueHolder slot54;
    final ValueHolder slot55;
    final ValueHolder slot56;
    final ValueHolder slot57;
    final ValueHolder slot58;
    final ValueHolder slot59;
    final ValueHolder slot60;
    final ValueHolder slot61;
    final ValueHolder slot62;
    final ValueHolder slot63;
    final ValueHolder slot64;
    /**
     * Slots 65 to 104 are all cast to TypedProperties, 40 arguments that close the SkinDefault
     * call. A null value passes any of these casts unchanged, because casting null never throws in
     * Java.
     */
    final ValueHolder slot65;
    final ValueHolder slot66;
    final ValueHolder slot67;
    final ValueHolder slot68;
    final ValueHolder slot69;
    final ValueHolder slot70;
    final ValueHolder slot71;
    final ValueHolder slot72;
    final ValueHolder slot73;
    final ValueHolder slot74;
    final ValueHolder slot75;
    final ValueHolder slot76;
    final ValueHolder slot77;
    final ValueHolder slot78;
    final ValueHolder slot79;
    final ValueHolder slot80;
    final ValueHolder slot81;
    final ValueHolder slot82;
    final ValueHolder slot83;
    final ValueHolder slot84;
    final ValueHolder slot85;
    final ValueHolder slot86;
    final ValueHolder slot87;
    final ValueHolder slot88;
    final ValueHolder slot89;
    final ValueHolder slot90;
    final ValueHolder slot91;
    final ValueHolder slot92;
    final ValueHolder slot93;
    final ValueHolder slot94;
    final ValueHolder slot95;
    final ValueHolder slot96;
    final ValueHolder slot97;
    final ValueHolder slot98;
    final ValueHolder slot99;
    final ValueHolder slot100;
    final ValueHolder slot101;
    final ValueHolder slot102;
    final ValueHolder slot103;
    final ValueHolder slot104;

    /**
     * Stores the callback and the holders exactly as given, without reading their values or
     * checking for null. The caller must pass the holders in the order doDone expects. A holder in
     * the wrong position is cast to another type there, which throws ClassCastException or, when
     * the types happen to match, hands the wrong asset to SkinDefault.
     */
    NumericKeypad(Callback owner,
            ValueHolder topInput,
            ValueHolder midInput,
            ValueHolder bottomInput,
            ValueHolder slot4,
            ValueHolder slot5,
            ValueHolder slot6,
            ValueHolder slot7,
            ValueHolder slot8,
            ValueHolder slot9,
            ValueHolder slot10,
            ValueHolder slot11,
            ValueHolder slot12,
            ValueHolder slot13,
            ValueHolder slot14,
            ValueHolder slot15,
            ValueHolder slot16,
            ValueHolder slot17,
            ValueHolder slot18,
            ValueHolder slot19,
            ValueHolder slot20,
            ValueHolder slot21,
            ValueHolder slot22,
            ValueHolder slot23,
            ValueHolder slot24,
            ValueHolder slot25,
            ValueHolder slot26,
            ValueHolder slot27,
            ValueHolder slot28,
            ValueHolder slot29,
            ValueHolder slot30,
            ValueHolder slot31,
            ValueHolder slot32,
            ValueHolder slot33,
            ValueHolder slot34,
            ValueHolder slot35,
            ValueHolder slot36,
            ValueHolder slot37,
            ValueHolder slot38,
            ValueHolder slot39,
            ValueHolder slot40,
            ValueHolder slot41,
            ValueHolder slot42,
            ValueHolder slot43,
            ValueHolder slot44,
            ValueHolder slot45,
            ValueHolder slot46,
            ValueHolder slot47,
            ValueHolder slot48,
            ValueHolder slot49,
            ValueHolder slot50,
            ValueHolder slot51,
            ValueHolder slot52,
            ValueHolder slot53,
            ValueHolder slot54,
            ValueHolder slot55,
            ValueHolder slot56,
            ValueHolder slot57,
            ValueHolder slot58,
            ValueHolder slot59,
            ValueHolder slot60,
            ValueHolder slot61,
            ValueHolder slot62,
            ValueHolder slot63,
            ValueHolder slot64,
            ValueHolder slot65,
            ValueHolder slot66,
            ValueHolder slot67,
            ValueHolder slot68,
            ValueHolder slot69,
            ValueHolder slot70,
            ValueHolder slot71,
            ValueHolder slot72,
            ValueHolder slot73,
            ValueHolder slot74,
            ValueHolder slot75,
            ValueHolder slot76,
            ValueHolder slot77,
            ValueHolder slot78,
            ValueHolder slot79,
            ValueHolder slot80,
            ValueHolder slot81,
            ValueHolder slot82,
            ValueHolder slot83,
            ValueHolder slot84,
            ValueHolder slot85,
            ValueHolder slot86,
            ValueHolder slot87,
            ValueHolder slot88,
            ValueHolder slot89,
            ValueHolder slot90,
            ValueHolder slot91,
            ValueHolder slot92,
            ValueHolder slot93,
            ValueHolder slot94,
            ValueHolder slot95,
            ValueHolder slot96,
            ValueHolder slot97,
            ValueHolder slot98,
            ValueHolder slot99,
            ValueHolder slot100,
            ValueHolder slot101,
            ValueHolder slot102,
            ValueHolder slot103,
            ValueHolder slot104) {

        // All three listener methods call owner, so a null owner only fails once the first of them
        // runs.
        this.owner = owner;

        // Only the holder references are kept, not their current values, so assets placed into a
        // holder after construction are still seen by doDone.
        this.topInput = topInput;
        this.midInput = midInput;
        this.bottomInput = bottomInput;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.slot12 = slot12;
        this.slot13 = slot13;
        this.slot14 = slot14;
        this.slot15 = slot15;
        this.slot16 = slot16;
        this.slot17 = slot17;
        this.slot18 = slot18;
        this.slot19 = slot19;
        this.slot20 = slot20;
        this.slot21 = slot21;
        this.slot22 = slot22;
        this.slot23 = slot23;
        this.slot24 = slot24;
        this.slot25 = slot25;
        this.slot26 = slot26;
        this.slot27 = slot27;
        this.slot28 = slot28;
        this.slot29 = slot29;
        this.slot30 = slot30;
        this.slot31 = slot31;
        this.slot32 = slot32;
        this.slot33 = slot33;
        this.slot34 = slot34;
        this.slot35 = slot35;
        this.slot36 = slot36;
        this.slot37 = slot37;
        this.slot38 = slot38;
        this.slot39 = slot39;
        this.slot40 = slot40;
        this.slot41 = slot41;
        this.slot42 = slot42;
        this.slot43 = slot43;
        this.slot44 = slot44;
        this.slot45 = slot45;
        this.slot46 = slot46;
        this.slot47 = slot47;
        this.slot48 = slot48;
        this.slot49 = slot49;
        this.slot50 = slot50;
        this.slot51 = slot51;
        this.slot52 = slot52;
        this.slot53 = slot53;
        this.slot54 = slot54;
        this.slot55 = slot55;
        this.slot56 = slot56;
        this.slot57 = slot57;
        this.slot58 = slot58;
        this.slot59 = slot59;
        this.slot60 = slot60;
        this.slot61 = slot61;
        this.slot62 = slot62;
        this.slot63 = slot63;
        this.slot64 = slot64;
        this.slot65 = slot65;
        this.slot66 = slot66;
        this.slot67 = slot67;
        this.slot68 = slot68;
        this.slot69 = slot69;
        this.slot70 = slot70;
        this.slot71 = slot71;
        this.slot72 = slot72;
        this.slot73 = slot73;
        this.slot74 = slot74;
        this.slot75 = slot75;
        this.slot76 = slot76;
        this.slot77 = slot77;
        this.slot78 = slot78;
        this.slot79 = slot79;
        this.slot80 = slot80;
        this.slot81 = slot81;
        this.slot82 = slot82;
        this.slot83 = slot83;
        this.slot84 = slot84;
        this.slot85 = slot85;
        this.slot86 = slot86;
        this.slot87 = slot87;
        this.slot88 = slot88;
        this.slot89 = slot89;
        this.slot90 = slot90;
        this.slot91 = slot91;
        this.slot92 = slot92;
        this.slot93 = slot93;
        this.slot94 = slot94;
        this.slot95 = slot95;
        this.slot96 = slot96;
        this.slot97 = slot97;
        this.slot98 = slot98;
        this.slot99 = slot99;
        this.slot100 = slot100;
        this.slot101 = slot101;
        this.slot102 = slot102;
        this.slot103 = slot103;
        this.slot104 = slot104;
    }

    // --------------------------------------------------------
    // threaded listener
    // --------------------------------------------------------

    @Override
    public void doProgress(float progress) {
        // Forwards the progress value unchanged. Nothing is clamped here, so the owner sees
        // whatever range the caller of doProgress uses.
        owner.onProgress(progress);
    }

    /**
     * Finishes the load in two phases. First it tunes each loaded BitmapFont: the top font gets
     * top gap -3 and line height 20, and each font's glyphs for the ten digits 0 to 9 are aligned.
     * Then it builds one SkinDefault from all holders and hands it to onSuccess. The tuning must
     * come first because the same font objects, and the ScaledTextLayout wrappers around the top
     * font, go into the skin. Any failed cast throws out of this method, so onSuccess is never
     * called, and nothing here calls onError either.
     */
    @Override
    public void doDone() {
        ((BitmapFont) topInput.value).setTopGap(-3);
        ((BitmapFont) topInput.value).setLineHeight(20);
        ((BitmapFont) topInput.value).alignGlyphs("0123456789");

        // The mid font gets top gap -2 and line height 18. When it is absent this block is
        // skipped, matching the fallback below, which wraps the top font instead of tuning
        // anything. A present value is cast to BitmapFont without any type check first.
        if (midInput.value != null) {
            ((BitmapFont) midInput.value).setTopGap(-2);
            ((BitmapFont) midInput.value).setLineHeight(18);
            ((BitmapFont) midInput.value).alignGlyphs("0123456789");
        }
        // The bottom font uses the same gap of -2 as the mid font but a line height of 10. When it
        // is absent this block is skipped, and the 0.5 ScaledTextLayout of the top font takes its
        // place.
        if (bottomInput.value != null) {
            ((BitmapFont) bottomInput.value).setTopGap(-2);
            ((BitmapFont) bottomInput.value).setLineHeight(10);
            ((BitmapFont) bottomInput.value).alignGlyphs("0123456789");
        }

        // missing mid/bottom fonts fall back to scaled versions of the top font
        owner.onSuccess(new SkinDefault((TextLayout) topInput.value,
                (midInput.value != null ? (AbstractTextLayout) midInput.value : new ScaledTextLayout((TextLayout) topInput.value, 0.825f)),
                (bottomInput.value != null ? (AbstractTextLayout) bottomInput.value : new ScaledTextLayout((TextLayout) topInput.value, 0.5f)),
                (GainControl) slot4.value,
                (GainControl) slot5.value,
                (GainControl) slot6.value,
                (Bitmap) slot7.value,
                (TypedProperties) slot8.value,
                (Bitmap) slot9.value,
                (TypedProperties) slot10.value,
                (Bitmap) slot11.value,
                (TypedProperties) slot12.value,
                (Bitmap) slot13.value,
                (TypedProperties) slot14.value,
                (Bitmap) slot15.value,
                (TypedProperties) slot16.value,
                (Bitmap) slot17.value,
                (TypedProperties) slot18.value,
                (Scalable) slot19.value,
                (TypedProperties) slot20.value,
                (Scalable) slot21.value,
                (Scalable) slot22.value,
                (Scalable) slot23.value,
                (Scalable) slot24.value,
                (Scalable) slot25.value,
                (Scalable) slot26.value,
                (Scalable) slot27.value,
                (Scalable) slot28.value,
                (Scalable) slot29.value,
                (Scalable) slot30.value,
                (Scalable) slot31.value,
                (Scalable) slot32.value,
                (Scalable) slot33.value,
                (Scalable) slot34.value,
                (Scalable) slot35.value,
                (Scalable) slot36.value,
                (Scalable) slot37.value,
                (Scalable) slot38.value,
                (Scalable) slot39.value,
                (Scalable) slot40.value,
                (Scalable) slot41.value,
                (Scalable) slot42.value,
                (Scalable) slot43.value,
                (Scalable) slot44.value,
                (Scalable) slot45.value,
                (Scalable) slot46.value,
                (Scalable) slot47.value,
                (Scalable) slot48.value,
                (Scalable) slot49.value,
                (Scalable) slot50.value,
                (Scalable) slot51.value,
                (Scalable) slot52.value,
                (Scalable) slot53.value,
                (Scalable) slot54.value,
                (Scalable) slot55.value,
                (Scalable) slot56.value,
                (Scalable) slot57.value,
                (Scalable) slot58.value,
                (Scalable) slot59.value,
                (Scalable) slot60.value,
                (Scalable) slot61.value,
                (Scalable) slot62.value,
                (Scalable) slot63.value,
                (Scalable) slot64.value,
                (TypedProperties) slot65.value,
                (TypedProperties) slot66.value,
                (TypedProperties) slot67.value,
                (TypedProperties) slot68.value,
                (TypedProperties) slot69.value,
                (TypedProperties) slot70.value,
                (TypedProperties) slot71.value,
                (TypedProperties) slot72.value,
                (TypedProperties) slot73.value,
                (TypedProperties) slot74.value,
                (TypedProperties) slot75.value,
                (TypedProperties) slot76.value,
                (TypedProperties) slot77.value,
                (TypedProperties) slot78.value,
                (TypedProperties) slot79.value,
                (TypedProperties) slot80.value,
                (TypedProperties) slot81.value,
                (TypedProperties) slot82.value,
                (TypedProperties) slot83.value,
                (TypedProperties) slot84.value,
                (TypedProperties) slot85.value,
                (TypedProperties) slot86.value,
                (TypedProperties) slot87.value,
                (TypedProperties) slot88.value,
                (TypedProperties) slot89.value,
                (TypedProperties) slot90.value,
                (TypedProperties) slot91.value,
                (TypedProperties) slot92.value,
                (TypedProperties) slot93.value,
                (TypedProperties) slot94.value,
                (TypedProperties) slot95.value,
                (TypedProperties) slot96.value,
                (TypedProperties) slot97.value,
                (TypedProperties) slot98.value,
                (TypedProperties) slot99.value,
                (TypedProperties) slot100.value,
                (TypedProperties) slot101.value,
                (TypedProperties) slot102.value,
                (TypedProperties) slot103.value,
                (TypedProperties) slot104.value));
    }

    /**
     * Forwards the failure as it is. No SkinDefault is built and the holders are left untouched,
     * so any values already loaded stay in their holders.
     */
    @Override
    public void doError(TaskException exception) {
        owner.onError(exception);
    }

}

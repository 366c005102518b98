/*
 * Lets one Kotlin Function1 class serve four FormControl observers. Each instance carries the
 * control and a kind. invoke casts its argument to the type the chosen handler expects and returns
 * whatever that handler returns.
 */
package com.torrafen.refactor.views.formControl;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.dbmodels.Form;

import kotlin.jvm.functions.Function1;

// Routes an observed value to the matching FormControl handler, chosen by kind.
public final class FormControlResultCallback implements Function1 {
	public final FormControl control;
	public final int kind;

	public FormControlResultCallback(FormControl formControl, int kind) {
		this.kind = kind;
		this.control = formControl;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kinds 0 and 1 expect a Resource and kind 2 expects a Form. Every other value goes to
		// onDeleteResult, which also takes a Resource. A non-null argument of another type throws
		// ClassCastException.
		switch (kind) {
			case 0:
				return FormControl.onUpdateResult(this.control, (Resource) obj);
			case 1:
				return FormControl.onSaveResult(this.control, (Resource) obj);
			case 2:
				return FormControl.onFormChanged(this.control, (Form) obj);
			default:
				return FormControl.onDeleteResult(this.control, (Resource) obj);
		}
	}
}

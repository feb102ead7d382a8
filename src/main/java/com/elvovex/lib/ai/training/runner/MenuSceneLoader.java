/*
 * Completion listener that MenuSceneArt.create registers on its ResourceLoader, carrying the
 * config holder and eight image holders. On done it copies each holder's value into a new
 * MenuSceneArt, stores the scene in create's result holder and passes it to onSuccess; errors are
 * forwarded and progress is ignored. Without high definition, create passes fresh holders it never
 * loads for the cloud and castle images, so those fields get whatever an unfilled holder contains.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;

final class MenuSceneLoader implements Listener {
	final ValueHolder resultNode;
	final ValueHolder configNode;
	final ValueHolder logoNode;
	final ValueHolder logoBrandingNode;
	final ValueHolder bgCloudNode;
	final ValueHolder bgCastleNode;
	final ValueHolder buttonNode;
	final ValueHolder panelMainNode;
	final ValueHolder panelSideNode;
	final ValueHolder breadcrumbsNode;
	final Callback listener;

	/* default */ MenuSceneLoader(ValueHolder resultNode, ValueHolder configNode,
			ValueHolder logoNode, ValueHolder logoBrandingNode, ValueHolder bgCloudNode, ValueHolder bgCastleNode,
			ValueHolder buttonNode, ValueHolder panelMainNode, ValueHolder panelSideNode,
			ValueHolder breadcrumbsNode, Callback listener) {
		// Parameters are positional and eight share one type, so their order must match the call
		// in MenuSceneArt.create, or images land in the wrong fields without any error.
		this.resultNode = resultNode;
		this.configNode = configNode;
		this.logoNode = logoNode;
		this.logoBrandingNode = logoBrandingNode;
		this.bgCloudNode = bgCloudNode;
		this.bgCastleNode = bgCastleNode;
		this.buttonNode = buttonNode;
		this.panelMainNode = panelMainNode;
		this.panelSideNode = panelSideNode;
		this.breadcrumbsNode = breadcrumbsNode;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float percentage) {
		// no feedback on progress yet
	}

	/**
	 * The scene is stored before onSuccess, so the returned holder and the callback share the same
	 * object.
	 */
	@Override
	public void onDone() {
		// store result
		resultNode.value = new MenuSceneArt();
		((MenuSceneArt)resultNode.value).config = (TypedProperties)configNode.value;
		((MenuSceneArt)resultNode.value).logo = (Scalable)logoNode.value;
		((MenuSceneArt)resultNode.value).logoBranding = (Scalable)logoBrandingNode.value;
		((MenuSceneArt)resultNode.value).bgCloud = (Scalable)bgCloudNode.value;
		((MenuSceneArt)resultNode.value).bgCastle = (Scalable)bgCastleNode.value;
		((MenuSceneArt)resultNode.value).button = (Scalable)buttonNode.value;
		((MenuSceneArt)resultNode.value).panelMain = (Scalable)panelMainNode.value;
		((MenuSceneArt)resultNode.value).panelSide = (Scalable)panelSideNode.value;
		((MenuSceneArt)resultNode.value).breadcrumbs = (Scalable)breadcrumbsNode.value;
		
		// success!
		listener.onSuccess(resultNode.value);
	}

	@Override
	public void onError(TaskException exception) {
		// pass error on
		listener.onError(exception);
	}
}

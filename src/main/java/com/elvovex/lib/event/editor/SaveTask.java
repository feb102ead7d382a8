package com.elvovex.lib.event.editor;

import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Controller listener that, on each change, opens the event creation dialog with the view's data,
 * wares, forms and rooms and the controller's current job. Its SaveTaskCallback reads the view,
 * controller and layout stored here.
 */
class SaveTask implements ControllerListener {

    final ProductionListView view;
    final JobController controller;
    final WeightedLinearLayout layout;

    SaveTask(ProductionListView view, JobController controller, WeightedLinearLayout layout) {
        this.view = view;
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void onChange() {
        // launch add game dialog...
        EventCreationDialog.openDialog(new SaveTaskCallback(this), view.data, view.wares, view.forms, view.rooms, controller.getJob());
    }    
}

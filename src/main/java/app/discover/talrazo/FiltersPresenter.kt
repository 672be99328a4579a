/*
 * Names the filter presenter type and adds nothing to BasePresenter.
 */
package app.discover.talrazo

import host.BasePresenter

interface FiltersPresenter : BasePresenter

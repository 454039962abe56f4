// Stand-in for Hilt's GeneratedComponentManagerHolder marker (the Hilt runtime can't be had here).
package holders

interface ComponentHolder
